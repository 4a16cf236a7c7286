/*
 * Concrete binding for activity_fax_setting: it turns FaxViewModel state into view text and
 * visibility, and routes clicks on eight views to OptionSelectionInterface. A 64-bit dirty mask
 * records what changed. Setters and observable callbacks OR bits into it and request a rebind;
 * executeBindings takes and clears the mask under the object lock, then refreshes only the views
 * tied to the bits that are set. Each pass re-registers the three observable fields through
 * updateRegistration, so later changes come back through onFieldChange.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;

public class ActivityFaxSettingBindingImpl extends ActivityFaxSettingBinding implements com.torteren.app.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array.
     * These take slots 10 to 14, after the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 10);
        sViewsWithIds.put(R.id.toolBar, 11);
        sViewsWithIds.put(R.id.toolbar_title, 12);
        sViewsWithIds.put(R.id.text_outbound, 13);
        sViewsWithIds.put(R.id.div1, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener carries a source id from 1 to 8, which _internalCallbackOnClick switches on.
     * The number in the field name is not that id; for example mCallback17 has id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree once and fills a 15-slot array. Tagged views go in by
     * their tag index, and the views in sViewsWithIds go in by the index given there.
     */
    public ActivityFaxSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFaxSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observable fields. They match the localFieldId cases 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[14]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            , (com.torteren.app.utils.CustomFontTextView) bindings[6]
            , (com.torteren.app.utils.CustomFontTextView) bindings[7]
            , (com.torteren.app.utils.CustomFontTextView) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[9]
            , (com.torteren.app.utils.CustomFontTextView) bindings[13]
            , (com.torteren.app.utils.CustomFontTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.torteren.app.utils.CustomFontTextView) bindings[12]
            );
        // Clears the tags mapBindings used to locate these views. setRootTag then tags the root
        // with this binding so it can be found from the view.
        this.chervon.setTag(null);
        this.chervon1.setTag(null);
        this.header.setTag(null);
        this.headerValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setTextToneHeader.setTag(null);
        this.setTextToneHeaderValue.setTag(null);
        this.subText.setTag(null);
        this.subTextMessage.setTag(null);
        this.textSound.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.torteren.app.generated.callback.OnClickListener(this, 2);
        mCallback23 = new com.torteren.app.generated.callback.OnClickListener(this, 8);
        mCallback21 = new com.torteren.app.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.torteren.app.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.torteren.app.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.torteren.app.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.torteren.app.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass, which applies initial values and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings (0x37, 0x31,
                // 0x32, 0x34 and 0x20) contains it, so one pass rereads every field and reattaches
                // the listeners. Plain assignment drops other pending bits, which that full pass
                // covers anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending, including the all-ones starting value of
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 12 are the variable ids for optionSelectionInterface and faxViewModel, the same
        // ids later passed to notifyPropertyChanged. An unknown id changes nothing and returns
        // false.
        if (20 == variableId) {
            setOptionSelectionInterface((com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface) variable);
        }
        else if (12 == variableId) {
            setFaxViewModel((com.torteren.app.newsettings.fax.FaxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionSelectionInterface(@Nullable com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface) {
        this.mOptionSelectionInterface = OptionSelectionInterface;
        synchronized(this) {
            // Bit 0x8 drives no view update in executeBindings. Clicks read
            // mOptionSelectionInterface when they fire, so a new value takes effect on the next
            // click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setFaxViewModel(@Nullable com.torteren.app.newsettings.fax.FaxViewModel FaxViewModel) {
        this.mFaxViewModel = FaxViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new view model makes the
            // next pass reread all three fields and move the observer registrations onto them.
            // Example: with only 0x10 set, 0x10 & 0x31 = 0x10, which is nonzero, so the fax tone
            // is reread.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for fax tone, 1 for the
        // notification flag, 2 for fax ID. Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFaxViewModelFaxTone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFaxViewModelIsNotificationOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFaxViewModelFaxID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaxViewModelFaxTone(androidx.databinding.ObservableField<java.lang.String> FaxViewModelFaxTone, int fieldId) {
        // fieldId 0 is the id reported when the observable's whole value changes; any other
        // property id leaves the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaxViewModelIsNotificationOn(androidx.databinding.ObservableBoolean FaxViewModelIsNotificationOn, int fieldId) {
        // Same rule as the fax tone handler, here flagging bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFaxViewModelFaxID(androidx.databinding.ObservableField<java.lang.String> FaxViewModelFaxID, int fieldId) {
        // Same rule again, flagging bit 0x4 for the fax ID.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFaxViewModelFaxTone = null;
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFaxViewModelFaxID = null;
        androidx.databinding.ObservableField<java.lang.String> FaxViewModelFaxTone = null;
        androidx.databinding.ObservableBoolean FaxViewModelIsNotificationOn = null;
        com.torteren.app.newsettings.fax.FaxViewModel faxViewModel = mFaxViewModel;
        boolean faxViewModelIsNotificationOn = false;
        androidx.databinding.ObservableField<java.lang.String> FaxViewModelFaxID = null;
        int faxViewModelIsNotificationOnViewVISIBLEViewGONE = 0;

        // 0x37 is the union of the fax tone, notification, fax ID, view-model and full-refresh
        // bits. A pass started only by bit 0x8 skips all value reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 = fax tone (0x1) | view model (0x10) | full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (faxViewModel != null) {
                        // read faxViewModel.faxTone
                        FaxViewModelFaxTone = faxViewModel.getFaxTone();
                    }
                    // Moves observer slot 0 onto the current fax tone field, dropping any observer
                    // on the old one. A null argument only drops the old registration.
                    updateRegistration(0, FaxViewModelFaxTone);


                    // A null view model or null field leaves the string null when it is passed to
                    // setText.
                    if (FaxViewModelFaxTone != null) {
                        // read faxViewModel.faxTone.get()
                        androidxDatabindingViewDataBindingSafeUnboxFaxViewModelFaxTone = FaxViewModelFaxTone.get();
                    }
            }
            // 0x32 = notification flag (0x2) | view model (0x10) | full refresh (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (faxViewModel != null) {
                        // read faxViewModel.isNotificationOn
                        FaxViewModelIsNotificationOn = faxViewModel.isNotificationOn();
                    }
                    // Moves observer slot 1 onto the current notification flag.
                    updateRegistration(1, FaxViewModelIsNotificationOn);


                    // With no view model or no field the flag stays false, so the
                    // notification-tone views end up GONE.
                    if (FaxViewModelIsNotificationOn != null) {
                        // read faxViewModel.isNotificationOn.get()
                        faxViewModelIsNotificationOn = FaxViewModelIsNotificationOn.get();
                    }
                // Records in the local copy which branch of the VISIBLE/GONE choice was taken:
                // 0x80 for VISIBLE, 0x40 for GONE.
                if((dirtyFlags & 0x32L) != 0) {
                    if(faxViewModelIsNotificationOn) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read faxViewModel.isNotificationOn ? View.VISIBLE : View.GONE
                    faxViewModelIsNotificationOnViewVISIBLEViewGONE = ((faxViewModelIsNotificationOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 = fax ID (0x4) | view model (0x10) | full refresh (0x20).
            if ((dirtyFlags & 0x34L) != 0) {

                    if (faxViewModel != null) {
                        // read faxViewModel.faxID
                        FaxViewModelFaxID = faxViewModel.getFaxID();
                    }
                    // Moves observer slot 2 onto the current fax ID field.
                    updateRegistration(2, FaxViewModelFaxID);


                    if (FaxViewModelFaxID != null) {
                        // read faxViewModel.faxID.get()
                        androidxDatabindingViewDataBindingSafeUnboxFaxViewModelFaxID = FaxViewModelFaxID.get();
                    }
            }
        }
        // Listeners are attached only on a full-refresh pass. They look up the interface at click
        // time, so a later setOptionSelectionInterface call needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chervon.setOnClickListener(mCallback18);
            this.chervon1.setOnClickListener(mCallback22);
            this.header.setOnClickListener(mCallback16);
            this.headerValue.setOnClickListener(mCallback17);
            this.setTextToneHeader.setOnClickListener(mCallback20);
            this.setTextToneHeaderValue.setOnClickListener(mCallback21);
            this.subText.setOnClickListener(mCallback19);
            this.subTextMessage.setOnClickListener(mCallback23);
        }
        // One visibility value drives every view in the notification-tone row: true gives VISIBLE,
        // while false or a missing flag gives GONE.
        if ((dirtyFlags & 0x32L) != 0) {

            this.chervon1.setVisibility(faxViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.setTextToneHeader.setVisibility(faxViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.setTextToneHeaderValue.setVisibility(faxViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.subTextMessage.setVisibility(faxViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.textSound.setVisibility(faxViewModelIsNotificationOnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text has not changed, so
            // rereading an unchanged ID costs no redraw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerValue, androidxDatabindingViewDataBindingSafeUnboxFaxViewModelFaxID);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The tone text is updated even while its row is GONE, so the row shows current text
            // when the flag turns on.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setTextToneHeaderValue, androidxDatabindingViewDataBindingSafeUnboxFaxViewModelFaxTone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor. Ids 1 to 4 belong to the
        // caller ID row (header, headerValue, chervon, subText). Ids 5 to 8 belong to the
        // notification-tone row (setTextToneHeader, setTextToneHeaderValue, chervon1,
        // subTextMessage).
        switch(sourceId) {
            case 1: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                // The interface is read when the click fires, so a click before it is set, or
                // after it is set to null, does nothing.
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(header.getResources().getString(R.string.caller_id))
                    optionSelectionInterface.onClickOption(this.header.getResources().getString(R.string.caller_id));
                }
                // Every view in this row reports the same option: the text of R.string.caller_id
                // resolved through the clicked view's resources.
                break;
            }
            case 2: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(headerValue.getResources().getString(R.string.caller_id))
                    optionSelectionInterface.onClickOption(this.headerValue.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 3: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(chervon.getResources().getString(R.string.caller_id))
                    optionSelectionInterface.onClickOption(this.chervon.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 4: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(subText.getResources().getString(R.string.caller_id))
                    optionSelectionInterface.onClickOption(this.subText.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 5: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                // The tone row works the same way, reporting the resolved text of
                // R.string.notification_tone_vm.
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(setTextToneHeader.getResources().getString(R.string.notification_tone_vm))
                    optionSelectionInterface.onClickOption(this.setTextToneHeader.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 6: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(setTextToneHeaderValue.getResources().getString(R.string.notification_tone_vm))
                    optionSelectionInterface.onClickOption(this.setTextToneHeaderValue.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 7: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(chervon1.getResources().getString(R.string.notification_tone_vm))
                    optionSelectionInterface.onClickOption(this.chervon1.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 8: {
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {
                    // optionSelectionInterface.onClickOption(subTextMessage.getResources().getString(R.string.notification_tone_vm))
                    optionSelectionInterface.onClickOption(this.subTextMessage.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faxViewModel.faxTone
        flag 1 (0x2L): faxViewModel.isNotificationOn
        flag 2 (0x4L): faxViewModel.faxID
        flag 3 (0x8L): optionSelectionInterface
        flag 4 (0x10L): faxViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): faxViewModel.isNotificationOn ? View.VISIBLE : View.GONE
        flag 7 (0x80L): faxViewModel.isNotificationOn ? View.VISIBLE : View.GONE
    flag mapping end*/
}
