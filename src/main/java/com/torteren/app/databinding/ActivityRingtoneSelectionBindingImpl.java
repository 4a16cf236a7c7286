/*
 * Connects the views of this layout to a ChooseRingtoneViewModel and a RingToneListAdapter through
 * Android data binding. The setters and the observable-field callbacks set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits under the object lock and
 * refreshes only what they select: the view model's title with " Tone" appended goes into
 * toolbarTitle, and the adapter and the view model's ringtone list go into customList. Its
 * updateRegistration calls subscribe to the current title and list fields, so later changes to
 * them come back through onFieldChange.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.app.R;

public class ActivityRingtoneSelectionBindingImpl extends ActivityRingtoneSelectionBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found only by id; the
        // constructor reads slots 3, 4 and 5 as card, toolBar and text_title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.text_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRingtoneSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots: 0 to 2 are the root, toolbarTitle and customList,
        // and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRingtoneSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching registrations 0 (title) and 1 (list) in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.torteren.app.utils.CustomFontTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so they carry no binding
        // tag afterwards.
        this.customList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x27, 0x25, 0x26, 0x30), so it
                // forces all three updates; it replaces the initial all-ones value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 27 and 26 are the same ids passed to notifyPropertyChanged; any other id returns
        // false so the caller knows this binding has no such variable.
        if (6 == variableId) {
            setChooseRingtoneViewModel((com.torteren.app.newsettings.common.ringtone.ChooseRingtoneViewModel) variable);
        }
        else if (27 == variableId) {
            setRingtoneSelection((com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener) variable);
        }
        else if (26 == variableId) {
            setRingToneListAdapter((com.torteren.app.newsettings.common.ringtone.RingToneListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChooseRingtoneViewModel(@Nullable com.torteren.app.newsettings.common.ringtone.ChooseRingtoneViewModel ChooseRingtoneViewModel) {
        this.mChooseRingtoneViewModel = ChooseRingtoneViewModel;
        synchronized(this) {
            // 0x4 is in both 0x25 and 0x26, so a new view model refreshes the title and the list
            // but not the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setRingtoneSelection(@Nullable com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener RingtoneSelection) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mRingtoneSelection = RingtoneSelection;
    }
    public void setRingToneListAdapter(@Nullable com.torteren.app.newsettings.common.ringtone.RingToneListAdapter RingToneListAdapter) {
        this.mRingToneListAdapter = RingToneListAdapter;
        synchronized(this) {
            // 0x10 appears only in 0x30, so a new adapter re-runs only the adapter call.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the slots passed to updateRegistration; returning true makes the
        // framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseRingtoneViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChooseRingtoneViewModelListRingtones((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseRingtoneViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ChooseRingtoneViewModelTitle, int fieldId) {
        // ObservableField reports a change to itself with field id 0, so any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 is only in 0x25, so just the title path reruns.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeChooseRingtoneViewModelListRingtones(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ChooseRingtoneViewModelListRingtones, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x2 is only in 0x26, so just the list path reruns.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chooseRingtoneViewModelTitleGetJava1M = null;
        androidx.databinding.ObservableField<java.lang.String> chooseRingtoneViewModelTitle = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> chooseRingtoneViewModelListRingtones = null;
        java.util.List<java.lang.String> chooseRingtoneViewModelListRingtonesGet = null;
        java.lang.String chooseRingtoneViewModelTitleGet = null;
        // Read once into locals so the whole pass uses the same view model and adapter.
        com.torteren.app.newsettings.common.ringtone.ChooseRingtoneViewModel chooseRingtoneViewModel = mChooseRingtoneViewModel;
        com.torteren.app.newsettings.common.ringtone.RingToneListAdapter ringToneListAdapter = mRingToneListAdapter;

        // 0x27 = 0x20|0x4|0x2|0x1, which covers every reason to read from the view model.
        if ((dirtyFlags & 0x27L) != 0) {



            // 0x25 = 0x20|0x4|0x1: a full invalidation, a new view model or a title change.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (chooseRingtoneViewModel != null) {
                        // read chooseRingtoneViewModel.title
                        chooseRingtoneViewModelTitle = chooseRingtoneViewModel.getTitle();
                    }
                    // Called even when the field is null, so slot 0 observes whatever field is
                    // current, or nothing.
                    updateRegistration(0, chooseRingtoneViewModelTitle);


                    if (chooseRingtoneViewModelTitle != null) {
                        // read chooseRingtoneViewModel.title.get()
                        chooseRingtoneViewModelTitleGet = chooseRingtoneViewModelTitle.get();
                    }


                    // read chooseRingtoneViewModel.title.get() + " Tone"
                    if (chooseRingtoneViewModelTitleGet != null) {
                        // A title of "Ringtone" becomes "Ringtone Tone"; a null title or null view
                        // model leaves this null, so setText receives null.
                        chooseRingtoneViewModelTitleGetJava1M = chooseRingtoneViewModelTitleGet.concat(" Tone");
                    }
            }
            // 0x26 = 0x20|0x4|0x2: a full invalidation, a new view model or a list change.
            if ((dirtyFlags & 0x26L) != 0) {



                    if (chooseRingtoneViewModel != null) {
                        // read chooseRingtoneViewModel.listRingtones
                        chooseRingtoneViewModelListRingtones = chooseRingtoneViewModel.getListRingtones();
                    }
                    updateRegistration(1, chooseRingtoneViewModelListRingtones);


                    if (chooseRingtoneViewModelListRingtones != null) {
                        // read chooseRingtoneViewModel.listRingtones.get()
                        chooseRingtoneViewModelListRingtonesGet = chooseRingtoneViewModelListRingtones.get();
                    }
            }
        }
        // 0x30 = 0x20|0x10: a full invalidation or a new adapter.
        if ((dirtyFlags & 0x30L) != 0) {

            com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.customList, ringToneListAdapter);
        }
        // When both masks match, for example after invalidateAll, the adapter call runs before the
        // list call.
        if ((dirtyFlags & 0x26L) != 0) {

            com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.customList, chooseRingtoneViewModelListRingtonesGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, chooseRingtoneViewModelTitleGetJava1M);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
