/*
 * Implements the help-screen binding: it maps the layout's five views, records which inputs
 * changed in a dirty-flag mask, and on each rebind puts the view model's title into the toolbar
 * title and its help list, plus the adapter, into the RecyclerView. Setters and the
 * observable-field callbacks only set bits and request a rebind; executeBindings later reads and
 * clears the mask under the same lock and redoes only the work those bits select. Observers on the
 * title and list fields are registered while binding, so a new value in either field marks its bit
 * without the view model being set again.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.app.R;

/**
 * Binds the help screen. Bits in mDirtyFlags: 0x1 title field changed, 0x2 help list field
 * changed, 0x4 view model replaced, 0x8 adapter replaced, 0x10 everything.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only card and toolBar get an id lookup here, at slots 3 and 4; slots 0 to 2 hold the
        // root, the title and the list, as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs five slots because the highest index read in the constructor is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 watches the title observable and index 1 the help list,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            );
        // The tags of the bound views are cleared once they have been mapped.
        this.helpList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x17, 0x15, 0x16, 0x18),
                // so the first pass binds the title, the list and the adapter.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 and 13 are the ids that setHelpViewModel and setHelpAdapter pass to
        // notifyPropertyChanged; any other id is left alone and reported as false.
        if (14 == variableId) {
            setHelpViewModel((com.torteren.app.help.HelpViewModel) variable);
        }
        else if (13 == variableId) {
            setHelpAdapter((com.torteren.app.help.HelpListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHelpViewModel(@Nullable com.torteren.app.help.HelpViewModel HelpViewModel) {
        this.mHelpViewModel = HelpViewModel;
        synchronized(this) {
            // Replacing the view model forces both of its fields to be read again, because bit 0x4
            // is in both the title mask 0x15 and the list mask 0x16.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHelpAdapter(@Nullable com.torteren.app.help.HelpListAdapter HelpAdapter) {
        this.mHelpAdapter = HelpAdapter;
        synchronized(this) {
            // 0x8 reaches only the adapter step: 0x8 & 0x17 is 0, so setting just the adapter
            // neither rereads the view model nor touches the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, 0 for the
        // title field and 1 for the list field; the result tells whether a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeHelpViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHelpViewModelHelpList((androidx.databinding.ObservableField<java.util.List<com.torteren.app.help.HelpModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpViewModelTitle(androidx.databinding.ObservableField<java.lang.String> HelpViewModelTitle, int fieldId) {
        // Only field id 0, the observable's own value, marks the title; any other id returns false
        // and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpViewModelHelpList(androidx.databinding.ObservableField<java.util.List<com.torteren.app.help.HelpModel>> HelpViewModelHelpList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> helpViewModelTitle = null;
        java.lang.String helpViewModelTitleGet = null;
        androidx.databinding.ObservableField<java.util.List<com.torteren.app.help.HelpModel>> helpViewModelHelpList = null;
        java.util.List<com.torteren.app.help.HelpModel> helpViewModelHelpListGet = null;
        com.torteren.app.help.HelpViewModel helpViewModel = mHelpViewModel;
        com.torteren.app.help.HelpListAdapter helpAdapter = mHelpAdapter;

        // 0x17 covers every reason to read the view model: title 0x1, list 0x2, view model
        // replaced 0x4, or everything 0x10.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is title 0x1 plus view model 0x4 plus everything 0x10.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (helpViewModel != null) {
                        // read helpViewModel.title
                        helpViewModelTitle = helpViewModel.getTitle();
                    }
                    // Registration runs even when the field is null, so after the view model is
                    // swapped, slot 0 watches whatever title field the current view model holds.
                    updateRegistration(0, helpViewModelTitle);


                    if (helpViewModelTitle != null) {
                        // read helpViewModel.title.get()
                        helpViewModelTitleGet = helpViewModelTitle.get();
                    }
            }
            // 0x16 is list 0x2 plus view model 0x4 plus everything 0x10; a list change alone (0x2)
            // therefore skips the title block above.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (helpViewModel != null) {
                        // read helpViewModel.helpList
                        helpViewModelHelpList = helpViewModel.getHelpList();
                    }
                    updateRegistration(1, helpViewModelHelpList);


                    if (helpViewModelHelpList != null) {
                        // read helpViewModel.helpList.get()
                        helpViewModelHelpListGet = helpViewModelHelpList.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.helpList, helpAdapter);
        }
        // The adapter call above runs first, so when both are due, as on the first pass with 0x10,
        // the adapter is handed over before the list.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.helpList, helpViewModelHelpListGet);
        }
        // A null view model or title field leaves helpViewModelTitleGet null, and null is what
        // setText receives.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, helpViewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpViewModel.title
        flag 1 (0x2L): helpViewModel.helpList
        flag 2 (0x3L): helpViewModel
        flag 3 (0x4L): helpAdapter
        flag 4 (0x5L): null
    flag mapping end*/
    //end
}
