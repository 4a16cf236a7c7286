/*
 * Pushes five observable view-model values into five text views and routes clicks on ten views to
 * OptionSelectionInterface.onClickOption, each with a fixed string resource. Setters and observer
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose bits are set. Each view-model value
 * has its own observable slot (0 to 4) and dirty bit, bits 0x20 and 0x40 mark the two variables,
 * and 0x80 marks a full refresh that also installs the click listeners.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.generated.callback.OnClickListener;

/**
 * Acts as the target of every OnClickListener it creates; each listener carries a source id that
 * _internalCallbackOnClick switches on.
 */
public class ActivityCallSettingBindingImpl extends ActivityCallSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that take no binding expressions to their slot in the bindings array;
        // slots 11 to 24 come from here, while slots 0 to 10 hold the root and the ten bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 11);
        sViewsWithIds.put(R.id.toolBar, 12);
        sViewsWithIds.put(R.id.toolbar_title, 13);
        sViewsWithIds.put(R.id.text_incoming_calls, 14);
        sViewsWithIds.put(R.id.text_select_incoming, 15);
        sViewsWithIds.put(R.id.text_outbound, 16);
        sViewsWithIds.put(R.id.text_call_info, 17);
        sViewsWithIds.put(R.id.text_integrated_call, 18);
        sViewsWithIds.put(R.id.call_switch, 19);
        sViewsWithIds.put(R.id.text_include_call, 20);
        sViewsWithIds.put(R.id.text_call_transfer, 21);
        sViewsWithIds.put(R.id.text_my_phone, 22);
        sViewsWithIds.put(R.id.text_message_to_caller, 23);
        sViewsWithIds.put(R.id.text_advance_settings, 24);
    }
    /**
     * One bit per dependency: 0x1 callType, 0x2 myAndroidNumber, 0x4 callTransfer, 0x8 callerId,
     * 0x10 callAutoReply, 0x20 view model, 0x40 option interface, 0x80 full refresh. It starts as
     * all ones, but the constructor's invalidateAll replaces it with 0x80 before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Ten listeners, each created once with a fixed source id from 1 to 10 and attached on the
     * first full pass; none of them holds data, they only forward the id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public ActivityCallSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 25 views from root: index 0 is the root layout, 1 to 10
        // are the views with bindings, 11 to 24 are the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCallSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots used by updateRegistration and onFieldChange. Each
        // index below must line up with the superclass constructor's parameter order, e.g. index
        // 19 is the switch, 11 the card, 12 the toolbar.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.torteren.app.utils.CustomFontTextView) bindings[7]
            , (com.torteren.app.utils.CustomFontTextView) bindings[8]
            , (com.torteren.app.utils.CustomFontTextView) bindings[24]
            , (com.torteren.app.utils.CustomFontTextView) bindings[5]
            , (com.torteren.app.utils.CustomFontTextView) bindings[6]
            , (com.torteren.app.utils.CustomFontTextView) bindings[10]
            , (com.torteren.app.utils.CustomFontTextView) bindings[9]
            , (com.torteren.app.utils.CustomFontTextView) bindings[17]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            , (com.torteren.app.utils.CustomFontTextView) bindings[21]
            , (com.torteren.app.utils.CustomFontTextView) bindings[3]
            , (com.torteren.app.utils.CustomFontTextView) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[20]
            , (com.torteren.app.utils.CustomFontTextView) bindings[14]
            , (com.torteren.app.utils.CustomFontTextView) bindings[18]
            , (com.torteren.app.utils.CustomFontTextView) bindings[23]
            , (com.torteren.app.utils.CustomFontTextView) bindings[22]
            , (com.torteren.app.utils.CustomFontTextView) bindings[16]
            , (com.torteren.app.utils.CustomFontTextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.torteren.app.utils.CustomFontTextView) bindings[13]
            );
        // The ten bound views and the root have their tags cleared after mapping; setRootTag then
        // marks root so the binding can be found again from that view.
        this.inputPhoneNumber.setTag(null);
        this.inputPhoneValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAskOption.setTag(null);
        this.textAskValue.setTag(null);
        this.textAuto.setTag(null);
        this.textAutoReply.setTag(null);
        this.textCallMode.setTag(null);
        this.textCallOption.setTag(null);
        this.textCallerId.setTag(null);
        this.textCallerNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        mCallback30 = new OnClickListener(this, 7);
        mCallback28 = new OnClickListener(this, 5);
        mCallback24 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 9);
        mCallback31 = new OnClickListener(this, 8);
        mCallback25 = new OnClickListener(this, 2);
        mCallback33 = new OnClickListener(this, 10);
        mCallback29 = new OnClickListener(this, 6);
        mCallback26 = new OnClickListener(this, 3);
        // Sets 0x80 so the first executeBindings attaches every listener and computes every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which is enough because 0x80 is part of every mask
                // executeBindings tests, so this one bit forces all texts and listeners to be
                // redone.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter or observed
            // change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 20 are the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable is not part of this layout. A value of
        // the wrong type for 2 or 20 fails the cast with ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setCallSettingViewModel((com.torteren.app.newsettings.call.CallSettingViewModel) variable);
        }
        else if (20 == variableId) {
            setOptionSelectionInterface((com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallSettingViewModel(@Nullable com.torteren.app.newsettings.call.CallSettingViewModel CallSettingViewModel) {
        // Bit 0x20 is in all five value masks, so a new view model, or null, makes the next pass
        // re-read and re-register every observed field.
        this.mCallSettingViewModel = CallSettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOptionSelectionInterface(@Nullable com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface) {
        // Bit 0x40 is in none of the masks executeBindings tests: with flags 0x40 the 0xbf and
        // 0x80 tests are both false and no view changes. Listeners see the new value on their next
        // click.
        this.mOptionSelectionInterface = OptionSelectionInterface;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each cast here must match what that slot registers. Returning true
        // makes the base class schedule a rebind; an unknown slot returns false and schedules
        // none.
        switch (localFieldId) {
            case 0 :
                return onChangeCallSettingViewModelCallType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCallSettingViewModelMyAndroidNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCallSettingViewModelCallTransfer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCallSettingViewModelCallerId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCallSettingViewModelCallAutoReply((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallSettingViewModelCallType(androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelCallType, int fieldId) {
        // fieldId 0 is the notice that the whole value changed; any other property id returns
        // false and causes no rebind. The four handlers below follow the same rule with bits 0x2,
        // 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallSettingViewModelMyAndroidNumber(androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelMyAndroidNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallSettingViewModelCallTransfer(androidx.lifecycle.LiveData<java.lang.String> CallSettingViewModelCallTransfer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallSettingViewModelCallerId(androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelCallerId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallSettingViewModelCallAutoReply(androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelCallAutoReply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change landing while this pass runs sets
        // fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CallSettingViewModelMyAndroidNumberGet = null;
        java.lang.String CallSettingViewModelMyAndroidNumberCallSettingViewModelUtilityFormatPhoneNumberCallSettingViewModelGetMyAndroidNumber1Get = null;
        java.lang.String CallSettingViewModelCallerIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelCallerId1 = null;
        // Both variables are copied into locals once, so a setter on another thread cannot swap
        // them in the middle of a pass.
        com.torteren.app.newsettings.call.CallSettingViewModel CallSettingViewModel = mCallSettingViewModel;
        androidx.lifecycle.LiveData<java.lang.String> CallSettingViewModelCallTransferGetValue1 = null;
        java.lang.String CallSettingViewModelCallAutoReplyGet = null;
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;
        androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelCallType1 = null;
        androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelCallAutoReply1 = null;
        androidx.databinding.ObservableField<java.lang.String> CallSettingViewModelMyAndroidNumber = null;
        java.lang.String CallSettingViewModelCallTypeGet = null;
        java.lang.String CallSettingViewModelCallTransferGetValueCallSettingViewModelUtilityGetValue1 = null;

        // 0xbf is every bit except 0x40, the option interface, which no text depends on.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Mask 0xa1 is callType (0x1), view model (0x20) and full refresh (0x80). For example
            // flags 0x20 after setCallSettingViewModel pass all five value masks, while flags 0x1
            // pass only this one.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (CallSettingViewModel != null) {
                        // read CallSettingViewModel.callType
                        CallSettingViewModelCallType1 = CallSettingViewModel.getCallType();
                    }
                    // Runs even when the field is null, so switching to a null view model or null
                    // field drops the old observer from slot 0 instead of leaving it attached.
                    updateRegistration(0, CallSettingViewModelCallType1);


                    if (CallSettingViewModelCallType1 != null) {
                        // read CallSettingViewModel.callType.get()
                        CallSettingViewModelCallTypeGet = CallSettingViewModelCallType1.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (CallSettingViewModel != null) {
                        // read CallSettingViewModel.myAndroidNumber
                        CallSettingViewModelMyAndroidNumber = CallSettingViewModel.getMyAndroidNumber();
                    }
                    // The text later shown in inputPhoneValue is the formatted number, not the raw
                    // field value.
                    updateRegistration(1, CallSettingViewModelMyAndroidNumber);


                    if (CallSettingViewModelMyAndroidNumber != null) {
                        // read CallSettingViewModel.myAndroidNumber.get()
                        CallSettingViewModelMyAndroidNumberGet = CallSettingViewModelMyAndroidNumber.get();
                    }

                    // formatted even when the number is null
                    CallSettingViewModelMyAndroidNumberCallSettingViewModelUtilityFormatPhoneNumberCallSettingViewModelGetMyAndroidNumber1Get = Utility.formatPhoneNumber(CallSettingViewModelMyAndroidNumberGet);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (CallSettingViewModel != null) {
                        // read CallSettingViewModel.callTransfer
                        CallSettingViewModelCallTransferGetValue1 = CallSettingViewModel.getCallTransfer();
                    }
                    // LiveData is tracked through its own registration call in slot 2 rather than
                    // updateRegistration.
                    updateLiveDataRegistration(2, CallSettingViewModelCallTransferGetValue1);


                    if (CallSettingViewModelCallTransferGetValue1 != null) {
                        // read CallSettingViewModel.callTransfer.getValue()
                        CallSettingViewModelCallTransferGetValueCallSettingViewModelUtilityGetValue1 = CallSettingViewModelCallTransferGetValue1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (CallSettingViewModel != null) {
                        // read CallSettingViewModel.callerId
                        CallSettingViewModelCallerId1 = CallSettingViewModel.getCallerId();
                    }
                    updateRegistration(3, CallSettingViewModelCallerId1);


                    if (CallSettingViewModelCallerId1 != null) {
                        // read CallSettingViewModel.callerId.get()
                        CallSettingViewModelCallerIdGet = CallSettingViewModelCallerId1.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (CallSettingViewModel != null) {
                        // read CallSettingViewModel.callAutoReply
                        CallSettingViewModelCallAutoReply1 = CallSettingViewModel.getCallAutoReply();
                    }
                    updateRegistration(4, CallSettingViewModelCallAutoReply1);


                    if (CallSettingViewModelCallAutoReply1 != null) {
                        // read CallSettingViewModel.callAutoReply.get()
                        CallSettingViewModelCallAutoReplyGet = CallSettingViewModelCallAutoReply1.get();
                    }
            }
        }

        // Only a full refresh attaches listeners; they hold no data, so changes to either variable
        // never need to reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

                this.inputPhoneNumber.setOnClickListener(mCallback30);
                this.inputPhoneValue.setOnClickListener(mCallback31);
                this.textAskOption.setOnClickListener(mCallback28);
                this.textAskValue.setOnClickListener(mCallback29);
                this.textAuto.setOnClickListener(mCallback33);
                this.textAutoReply.setOnClickListener(mCallback32);
                this.textCallMode.setOnClickListener(mCallback24);
                this.textCallOption.setOnClickListener(mCallback25);
                this.textCallerId.setOnClickListener(mCallback26);
                this.textCallerNumber.setOnClickListener(mCallback27);
        }
        // Each setText runs only under its own value's mask, so one change touches one view: flags
        // 0x8 pass only the 0xa8 test and update textCallerNumber alone. Mapping: myAndroidNumber
        // to inputPhoneValue, callTransfer to textAskValue, callAutoReply to textAuto, callType to
        // textCallOption, callerId to textCallerNumber.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneValue, CallSettingViewModelMyAndroidNumberCallSettingViewModelUtilityFormatPhoneNumberCallSettingViewModelGetMyAndroidNumber1Get);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAskValue, CallSettingViewModelCallTransferGetValueCallSettingViewModelUtilityGetValue1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAuto, CallSettingViewModelCallAutoReplyGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCallOption, CallSettingViewModelCallTypeGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCallerNumber, CallSettingViewModelCallerIdGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when the listener was made in the constructor; the clicked view
        // argument is not used. Each case copies mOptionSelectionInterface into a local once, so a
        // concurrent setter cannot null it between the check and the call, and does nothing when
        // it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {






                    // The string is loaded from the clicked view's resources at click time, so it
                    // follows the current configuration.
                    OptionSelectionInterface.onClickOption(textCallMode.getResources().getString(R.string.call_mode));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {






                    // Same string as source id 1, so the handler gets one value whether the label
                    // or its value view was tapped.
                    OptionSelectionInterface.onClickOption(textCallOption.getResources().getString(R.string.call_mode));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {






                    OptionSelectionInterface.onClickOption(textCallerId.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {







                    // Matches source id 3: both caller id views send R.string.caller_id.
                    OptionSelectionInterface.onClickOption(textCallerNumber.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {






                    OptionSelectionInterface.onClickOption(textAskOption.getResources().getString(R.string.call_transfer));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {







                    // Pairs with source id 5 on R.string.call_transfer.
                    OptionSelectionInterface.onClickOption(textAskValue.getResources().getString(R.string.call_transfer));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {






                    OptionSelectionInterface.onClickOption(inputPhoneNumber.getResources().getString(R.string.phone));
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {







                    // Pairs with source id 7 on R.string.phone.
                    OptionSelectionInterface.onClickOption(inputPhoneValue.getResources().getString(R.string.phone));
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {






                    OptionSelectionInterface.onClickOption(textAutoReply.getResources().getString(R.string.auto_reply));
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // OptionSelectionInterface != null
                boolean OptionSelectionInterfaceJavaLangObjectNull = false;
                // OptionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



                OptionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
                if (OptionSelectionInterfaceJavaLangObjectNull) {







                    // Pairs with source id 9 on R.string.auto_reply; a source id outside 1 to 10
                    // matches no case and is ignored.
                    OptionSelectionInterface.onClickOption(textAuto.getResources().getString(R.string.auto_reply));
                }
                break;
            }
        }
    }
}
