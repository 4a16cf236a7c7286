/*
 * Binds the message settings screen's views to a MessageSettingViewModel and three handler
 * objects, and uses a bit mask of dirty flags to keep views and model in step. Setters and
 * observable change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears that mask under the object lock, rereads only the model fields whose bits are
 * set, and pushes their values into switches, texts, hints and visibilities. Clicks and switch
 * toggles reach the handlers through numbered callback objects that route to
 * _internalCallbackOnClick or _internalCallbackOnCheckedChanged, which read the handler fields at
 * event time. Text typed into messageDescText flows back into the model's message field through an
 * inverse binding listener.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.app.R;

/**
 * Implements both callback Listener interfaces so that each numbered callback object built in the
 * constructor can pass its source id back to this instance.
 */
public class ActivityMessageSettingsBindingImpl extends ActivityMessageSettingsBinding implements com.torteren.app.generated.callback.OnCheckedChangeListener.Listener, com.torteren.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps layout ids to slots 16 to 28 of the array that mapBindings fills, so these views
        // are found by id. Slots 0 to 15 hold exactly the sixteen views this class binds or
        // attaches listeners to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 16);
        sViewsWithIds.put(R.id.toolBar, 17);
        sViewsWithIds.put(R.id.toolbar_title, 18);
        sViewsWithIds.put(R.id.text_outgoing_caller, 19);
        sViewsWithIds.put(R.id.text_notification, 20);
        sViewsWithIds.put(R.id.text_incoming_msg, 21);
        sViewsWithIds.put(R.id.sub_text_message, 22);
        sViewsWithIds.put(R.id.text_reply, 23);
        sViewsWithIds.put(R.id.text_auto_reply1, 24);
        sViewsWithIds.put(R.id.text_message_to_caller, 25);
        sViewsWithIds.put(R.id.text_resetMessages, 26);
        sViewsWithIds.put(R.id.text_resetMessages_head, 27);
        sViewsWithIds.put(R.id.text_reset_desc, 28);
    }
    // writes the edited text of messageDescText back to messageSettingViewModel.message
    private androidx.databinding.InverseBindingListener messageDescTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // messageDescText is read when onChange runs, not when this field is initialised, so
            // it is already assigned by the constructor by then.
            java.lang.String messageDescTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageDescText);
            // localize variables for thread safety
            com.torteren.app.newsettings.message.MessageSettingViewModel messageSettingViewModel = mMessageSettingViewModel;
            // If the model or its message field is null, the edit is dropped. Otherwise the set
            // fires slot 4's observable, which sets flag 0x10. The next pass then writes the same
            // text back, and TextViewBindingAdapter.setText ignores text equal to the current one,
            // so the loop ends there.
            if ((messageSettingViewModel) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> messageSettingViewModelMessage = messageSettingViewModel.getMessage();
                if ((messageSettingViewModelMessage) != (null)) {
                    messageSettingViewModelMessage.set(messageDescTextString);
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 15 view with no id field. It is visible only while the message is null or empty, and
     * its clicks report "switch".
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Each callback field is one listener object that carries a fixed source id. The id passed in
     * the constructor, not the number in the field name, selects the branch in the
     * _internalCallback methods; for example, mCallback59 carries id 10.
     */
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback55;
    @NonNull
    private final android.view.View.OnClickListener mCallback50;
    @NonNull
    private final android.view.View.OnClickListener mCallback62;
    @NonNull
    private final android.view.View.OnClickListener mCallback56;
    @NonNull
    private final android.view.View.OnClickListener mCallback51;
    @NonNull
    private final android.view.View.OnClickListener mCallback57;
    @NonNull
    private final android.view.View.OnClickListener mCallback52;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback54;
    @NonNull
    private final android.view.View.OnClickListener mCallback53;
    @NonNull
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks root and fills a 29-slot array, indices 0 to 28, from tagged views and
     * from sViewsWithIds. The private constructor then casts each slot.
     */
    public ActivityMessageSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to super is the number of observable slots, 0 to 6, used by updateRegistration
     * and onFieldChange. The cast order must match the parent constructor's parameter order, so
     * swapping two slots links fields to the wrong views.
     */
    private ActivityMessageSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.torteren.app.utils.CustomFontTextView) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[22]
            , (com.torteren.app.utils.CustomFontTextView) bindings[14]
            , (com.torteren.app.utils.CustomFontTextView) bindings[13]
            , (com.torteren.app.utils.CustomFontTextView) bindings[24]
            , (com.torteren.app.utils.CustomFontTextView) bindings[21]
            , (com.torteren.app.utils.CustomFontTextView) bindings[10]
            , (com.torteren.app.utils.CustomFontTextView) bindings[25]
            , (com.torteren.app.utils.CustomFontTextView) bindings[20]
            , (com.torteren.app.utils.CustomFontTextView) bindings[7]
            , (com.torteren.app.utils.CustomFontTextView) bindings[8]
            , (com.torteren.app.utils.CustomFontTextView) bindings[19]
            , (com.torteren.app.utils.CustomFontTextView) bindings[23]
            , (com.torteren.app.utils.CustomFontTextView) bindings[28]
            , (com.torteren.app.utils.CustomFontTextView) bindings[26]
            , (com.torteren.app.utils.CustomFontTextView) bindings[27]
            , (com.torteren.app.utils.CustomFontTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (com.torteren.app.utils.CustomFontTextView) bindings[18]
            );
        // Once each view is held in a field, its tag is reset to null.
        this.autoSwitch.setTag(null);
        this.chervon.setTag(null);
        this.chervon1.setTag(null);
        this.header.setTag(null);
        this.headerValue.setTag(null);
        // The root layout and slot 15 have no fields in the parent, so this class keeps them
        // itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.messageDescText.setTag(null);
        this.messageSwitch.setTag(null);
        this.subText.setTag(null);
        this.textAuto.setTag(null);
        this.textAutoReply.setTag(null);
        this.textIncomingMsgNotification.setTag(null);
        this.textNotificationTone.setTag(null);
        this.textNotificationToneValue.setTag(null);
        this.textSound.setTag(null);
        // Stores this binding on the root view's tag, so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // listeners
        mCallback59 = new com.torteren.app.generated.callback.OnCheckedChangeListener(this, 10);
        mCallback55 = new com.torteren.app.generated.callback.OnClickListener(this, 6);
        mCallback50 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.torteren.app.generated.callback.OnClickListener(this, 13);
        mCallback56 = new com.torteren.app.generated.callback.OnClickListener(this, 7);
        mCallback51 = new com.torteren.app.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.torteren.app.generated.callback.OnClickListener(this, 8);
        mCallback52 = new com.torteren.app.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.torteren.app.generated.callback.OnClickListener(this, 11);
        mCallback58 = new com.torteren.app.generated.callback.OnClickListener(this, 9);
        mCallback54 = new com.torteren.app.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback53 = new com.torteren.app.generated.callback.OnClickListener(this, 4);
        mCallback61 = new com.torteren.app.generated.callback.OnClickListener(this, 12);
        // Sets the mask to 0x800 so that the first executeBindings attaches every listener and
        // reads every model field. This overwrites the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setMessageSettingsActions((com.torteren.app.newsettings.message.MessageSettingsActions) variable);
        }
        else if (20 == variableId) {
            setOptionSelectionInterface((com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface) variable);
        }
        else if (18 == variableId) {
            setMessageSettingViewModel((com.torteren.app.newsettings.message.MessageSettingViewModel) variable);
        }
        else if (30 == variableId) {
            setSwitchAction((com.torteren.app.newsettings.common.interfaces.SwitchAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which no view block in executeBindings tests, so the rebind only clears it.
     * The new handler still takes effect because _internalCallbackOnCheckedChanged reads
     * mMessageSettingsActions at event time.
     */
    public void setMessageSettingsActions(@Nullable com.torteren.app.newsettings.message.MessageSettingsActions MessageSettingsActions) {
        this.mMessageSettingsActions = MessageSettingsActions;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is likewise not tested by any view block. Clicks pick up the new interface because
     * _internalCallbackOnClick reads the field on each click.
     */
    public void setOptionSelectionInterface(@Nullable com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface) {
        this.mOptionSelectionInterface = OptionSelectionInterface;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of every model check (0xa01 to 0xa40), so swapping the model rereads all
     * seven observables, and updateRegistration moves each listener to the new model's fields.
     * With a null model every value falls back to its default: both switches unchecked,
     * notification views GONE, no caller id, the message_auto_reply hint, autoSwitch disabled and
     * mboundView15 visible.
     */
    public void setMessageSettingViewModel(@Nullable com.torteren.app.newsettings.message.MessageSettingViewModel MessageSettingViewModel) {
        this.mMessageSettingViewModel = MessageSettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * As with the other handler setters, bit 0x400 only triggers an empty rebind. autoSwitch's
     * listener reads mSwitchAction when the switch is toggled.
     */
    public void setSwitchAction(@Nullable com.torteren.app.newsettings.common.interfaces.SwitchAction SwitchAction) {
        this.mSwitchAction = SwitchAction;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageSettingViewModelIsNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMessageSettingViewModelIsAutoReplyOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMessageSettingViewModelLoader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMessageSettingViewModelCallerId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMessageSettingViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMessageSettingViewModelMessageAutoReply((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMessageSettingViewModelMessageTone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notice that ObservableBoolean and ObservableField send from
     * set(), sets a bit. The six handlers below follow the same pattern with bits 0x2 to 0x40.
     */
    private boolean onChangeMessageSettingViewModelIsNotification(androidx.databinding.ObservableBoolean MessageSettingViewModelIsNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageSettingViewModelIsAutoReplyOn(androidx.databinding.ObservableBoolean MessageSettingViewModelIsAutoReplyOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageSettingViewModelLoader(androidx.databinding.ObservableBoolean MessageSettingViewModelLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageSettingViewModelCallerId(androidx.databinding.ObservableField<java.lang.String> MessageSettingViewModelCallerId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives messageDescText's text, autoSwitch's enabled state and mboundView15's
     * visibility. The inverse text listener's write to this same field also sets it.
     */
    private boolean onChangeMessageSettingViewModelMessage(androidx.databinding.ObservableField<java.lang.String> MessageSettingViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageSettingViewModelMessageAutoReply(androidx.databinding.ObservableField<java.lang.String> MessageSettingViewModelMessageAutoReply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageSettingViewModelMessageTone(androidx.databinding.ObservableField<java.lang.String> MessageSettingViewModelMessageTone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torteren.app.newsettings.message.MessageSettingsActions messageSettingsActions = mMessageSettingsActions;
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
        com.torteren.app.newsettings.message.MessageSettingViewModel messageSettingViewModel = mMessageSettingViewModel;
        // These defaults are what the views receive whenever the model or one of its observables
        // is null.
        int messageSettingViewModelIsNotificationViewVisibleViewGone = 0;
        boolean messageSettingViewModelIsNotification = false;
        boolean messageSettingViewModelIsAutoReplyOn = false;
        java.lang.String messageSettingViewModelLoaderBooleanTextViewMessageDescTextResourcesGetStringMe = null;
        com.torteren.app.newsettings.common.interfaces.SwitchAction switchAction = mSwitchAction;
        boolean messageSettingViewModelLoader = false;
        java.lang.String messageSettingViewModelCallerIdGet = null;
        java.lang.String messageSettingViewModelMessageGet = null;
        java.lang.String messageSettingViewModelMessageAutoReplyGet = null;
        java.lang.String messageSettingViewModelMessageToneGet = null;
        boolean messageSettingViewModelMessageGetJavaLangObjectNull = false;
        boolean messageSettingViewModelMessageNotEmpty = false;
        int messageSettingViewModelMessageNotEmptyViewGoneViewVisible = 0;

        // 0xa7f is 0x800, 0x200 and bits 0 to 6 together. A pass started only by a handler setter
        // (0x80, 0x100 or 0x400) skips every model read.
        if ((dirtyFlags & 0xa7fL) != 0) {


            // Example: isNotification.set(false) sets 0x1. The pass reads false, unchecks
            // messageSwitch and sets the five notification views to GONE.
            if ((dirtyFlags & 0xa01L) != 0) {
                    androidx.databinding.ObservableBoolean messageSettingViewModelIsNotificationObservable = null;

                    if (messageSettingViewModel != null) {
                        // read messageSettingViewModel.isNotification
                        messageSettingViewModelIsNotificationObservable = messageSettingViewModel.isNotification();
                    }
                    // Registers this binding on the current observable under slot 0 and replaces
                    // any earlier registration. Passing null when the model is absent drops it.
                    updateRegistration(0, messageSettingViewModelIsNotificationObservable);

                    if (messageSettingViewModelIsNotificationObservable != null) {
                        // read messageSettingViewModel.isNotification.get()
                        messageSettingViewModelIsNotification = messageSettingViewModelIsNotificationObservable.get();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(messageSettingViewModelIsNotification) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    messageSettingViewModelIsNotificationViewVisibleViewGone = ((messageSettingViewModelIsNotification) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This value only drives autoSwitch's checked state; whether autoSwitch is enabled
            // depends on the message.
            if ((dirtyFlags & 0xa02L) != 0) {
                    androidx.databinding.ObservableBoolean messageSettingViewModelIsAutoReplyOnObservable = null;

                    if (messageSettingViewModel != null) {
                        // read messageSettingViewModel.isAutoReplyOn
                        messageSettingViewModelIsAutoReplyOnObservable = messageSettingViewModel.isAutoReplyOn();
                    }
                    // Slot 1 ties later changes of isAutoReplyOn to bit 0x2 through onFieldChange.
                    updateRegistration(1, messageSettingViewModelIsAutoReplyOnObservable);

                    if (messageSettingViewModelIsAutoReplyOnObservable != null) {
                        // read messageSettingViewModel.isAutoReplyOn.get()
                        messageSettingViewModelIsAutoReplyOn = messageSettingViewModelIsAutoReplyOnObservable.get();
                    }
            }
            // The loader value only chooses messageDescText's hint; the text itself comes from the
            // message block.
            if ((dirtyFlags & 0xa04L) != 0) {
                    androidx.databinding.ObservableBoolean messageSettingViewModelLoaderObservable = null;

                    if (messageSettingViewModel != null) {
                        // read messageSettingViewModel.loader
                        messageSettingViewModelLoaderObservable = messageSettingViewModel.getLoader();
                    }
                    updateRegistration(2, messageSettingViewModelLoaderObservable);

                    if (messageSettingViewModelLoaderObservable != null) {
                        // read messageSettingViewModel.loader.get()
                        messageSettingViewModelLoader = messageSettingViewModelLoaderObservable.get();
                    }
                if((dirtyFlags & 0xa04L) != 0) {
                    if(messageSettingViewModelLoader) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    boolean messageSettingViewModelLoaderBooleanValue = messageSettingViewModelLoader;
                    // read messageSettingViewModel.loader.get() ? "" : R.string.message_auto_reply
                messageSettingViewModelLoaderBooleanTextViewMessageDescTextResourcesGetStringMe = ((messageSettingViewModelLoaderBooleanValue) ? ("") : (messageDescText.getResources().getString(R.string.message_auto_reply)));
            }
            // Caller id feeds headerValue's text, and a null model or field leaves that text null.
            if ((dirtyFlags & 0xa08L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> messageSettingViewModelCallerId = null;

                    if (messageSettingViewModel != null) {
                        // read messageSettingViewModel.callerId
                        messageSettingViewModelCallerId = messageSettingViewModel.getCallerId();
                    }
                    updateRegistration(3, messageSettingViewModelCallerId);

                    if (messageSettingViewModelCallerId != null) {
                        // read messageSettingViewModel.callerId.get()
                        messageSettingViewModelCallerIdGet = messageSettingViewModelCallerId.get();
                    }
            }
            // Only records here whether the message is non-null. The emptiness test waits until
            // bit 0x2000 is known, so isEmpty is never called on null.
            if ((dirtyFlags & 0xa10L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> messageSettingViewModelMessage = null;

                if (messageSettingViewModel != null) {
                    // read messageSettingViewModel.message
                    messageSettingViewModelMessage = messageSettingViewModel.getMessage();
                }
                updateRegistration(4, messageSettingViewModelMessage);

                if (messageSettingViewModelMessage != null) {
                    // read messageSettingViewModel.message.get()
                    messageSettingViewModelMessageGet = messageSettingViewModelMessage.get();
                }


                // read messageSettingViewModel.message.get() != null
                messageSettingViewModelMessageGetJavaLangObjectNull = (messageSettingViewModelMessageGet) != (null);
                // Sets bit 0x2000 (non-null) or 0x1000 (null) in the local mask only, so the check
                // after the outer block knows whether isEmpty may be called.
                if((dirtyFlags & 0xa10L) != 0) {
                    if(messageSettingViewModelMessageGetJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The auto-reply text is shown in textAuto.
            if ((dirtyFlags & 0xa20L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> messageSettingViewModelMessageAutoReply = null;

                    if (messageSettingViewModel != null) {
                        // read messageSettingViewModel.messageAutoReply
                        messageSettingViewModelMessageAutoReply = messageSettingViewModel.getMessageAutoReply();
                    }
                    updateRegistration(5, messageSettingViewModelMessageAutoReply);

                    if (messageSettingViewModelMessageAutoReply != null) {
                        // read messageSettingViewModel.messageAutoReply.get()
                        messageSettingViewModelMessageAutoReplyGet = messageSettingViewModelMessageAutoReply.get();
                    }
            }
            // The tone name is shown in textNotificationToneValue.
            if ((dirtyFlags & 0xa40L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> messageSettingViewModelMessageTone = null;

                    if (messageSettingViewModel != null) {
                        // read messageSettingViewModel.messageTone
                        messageSettingViewModelMessageTone = messageSettingViewModel.getMessageTone();
                    }
                    updateRegistration(6, messageSettingViewModelMessageTone);

                    if (messageSettingViewModelMessageTone != null) {
                        // read messageSettingViewModel.messageTone.get()
                        messageSettingViewModelMessageToneGet = messageSettingViewModelMessageTone.get();
                    }
            }
        }

        // Runs only when the message was read in this pass and is non-null. Example: "Hi" gives
        // true and "" gives false.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read !(messageSettingViewModel.message.get() != null ? messageSettingViewModel.message.get().isEmpty() : false)
                messageSettingViewModelMessageNotEmpty = !((messageSettingViewModelMessageGet != null) ? messageSettingViewModelMessageGet.isEmpty() : false);
        }
        // A null message forces false. For null, "" and "Hi" the results are false, false and
        // true. False disables autoSwitch and makes mboundView15 VISIBLE; true enables the switch
        // and sets mboundView15 to GONE.
        if ((dirtyFlags & 0xa10L) != 0) {

                // read messageSettingViewModel.message.get() != null ? !messageSettingViewModel.message.get().isEmpty() : false
                messageSettingViewModelMessageNotEmpty = ((messageSettingViewModelMessageGetJavaLangObjectNull) ? (messageSettingViewModelMessageNotEmpty) : (false));
            if((dirtyFlags & 0xa10L) != 0) {
                if(messageSettingViewModelMessageNotEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                messageSettingViewModelMessageNotEmptyViewGoneViewVisible = ((messageSettingViewModelMessageNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // CompoundButtonBindingAdapter.setChecked does nothing when the switch already has this
        // state, so no repeat change event is raised then.
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoSwitch, messageSettingViewModelIsAutoReplyOn);
        }
        // Because the adapter ignores text equal to what is shown, a rebind caused by the user's
        // own typing leaves the field as it is.
        if ((dirtyFlags & 0xa10L) != 0) {

            this.autoSwitch.setEnabled(messageSettingViewModelMessageNotEmpty);
            this.mboundView15.setVisibility(messageSettingViewModelMessageNotEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDescText, messageSettingViewModelMessageGet);
        }
        // Listeners are attached only on passes carrying 0x800, which invalidateAll sets; later
        // passes leave them in place. The null inverse listener on each switch means toggles are
        // not written back to the model by this class.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoSwitch, mCallback59, (androidx.databinding.InverseBindingListener)null);
            this.chervon.setOnClickListener(mCallback52);
            this.chervon1.setOnClickListener(mCallback57);
            this.header.setOnClickListener(mCallback50);
            this.headerValue.setOnClickListener(mCallback51);
            this.mboundView15.setOnClickListener(mCallback62);
            // Only the after-change hook is set, and it is set to the inverse listener that copies
            // edits into the model's message.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageDescText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageDescTextandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.messageSwitch, mCallback54, (androidx.databinding.InverseBindingListener)null);
            this.subText.setOnClickListener(mCallback53);
            this.textAuto.setOnClickListener(mCallback61);
            this.textAutoReply.setOnClickListener(mCallback60);
            this.textIncomingMsgNotification.setOnClickListener(mCallback58);
            this.textNotificationTone.setOnClickListener(mCallback55);
            this.textNotificationToneValue.setOnClickListener(mCallback56);
        }
        // One visibility value shows or hides the five notification views together, and the same
        // boolean sets messageSwitch's checked state.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.chervon1.setVisibility(messageSettingViewModelIsNotificationViewVisibleViewGone);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.messageSwitch, messageSettingViewModelIsNotification);
            this.textIncomingMsgNotification.setVisibility(messageSettingViewModelIsNotificationViewVisibleViewGone);
            this.textNotificationTone.setVisibility(messageSettingViewModelIsNotificationViewVisibleViewGone);
            this.textNotificationToneValue.setVisibility(messageSettingViewModelIsNotificationViewVisibleViewGone);
            this.textSound.setVisibility(messageSettingViewModelIsNotificationViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerValue, messageSettingViewModelCallerIdGet);
        }
        // The hint is independent of the text and appears only while the text is empty. The loader
        // block chose an empty hint or the message_auto_reply string.
        if ((dirtyFlags & 0xa04L) != 0) {

            this.messageDescText.setHint(messageSettingViewModelLoaderBooleanTextViewMessageDescTextResourcesGetStringMe);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAuto, messageSettingViewModelMessageAutoReplyGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNotificationToneValue, messageSettingViewModelMessageToneGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // switchAction
        com.torteren.app.newsettings.common.interfaces.SwitchAction switchAction = mSwitchAction;
        // switchAction != null
        boolean switchActionJavaLangObjectNull = false;
        // messageSettingsActions
        com.torteren.app.newsettings.message.MessageSettingsActions messageSettingsActions = mMessageSettingsActions;


        // Source id 5 is messageSwitch and id 10 is autoSwitch. Each forwards the button and its
        // new checked state, and does nothing while its handler is null.
        switch(sourceId) {
            case 5: {
                // messageSettingsActions != null
                switchActionJavaLangObjectNull = (messageSettingsActions) != (null);
                if (switchActionJavaLangObjectNull) {



                    messageSettingsActions.onChangeIncomingMessageNotification(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 10: {
                // switchAction != null
                switchActionJavaLangObjectNull = (switchAction) != (null);
                if (switchActionJavaLangObjectNull) {




                    switchAction.onSwitch(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Maps each click source id to an option key passed to optionSelectionInterface. Ids 1 to 4
     * (header, headerValue, chervon, subText) send the caller_id string, ids 6 to 9 the
     * notification_tone_vm string, ids 11 and 12 the auto_reply string, and id 13 (mboundView15)
     * the literal "switch". Clicks are ignored while the interface is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // optionSelectionInterface
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    // Header, headerValue, chervon and subText all send this same key, so the
                    // receiver cannot tell which of them was tapped.
                    optionSelectionInterface.onClickOption(header.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 2: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    optionSelectionInterface.onClickOption(headerValue.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 3: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    optionSelectionInterface.onClickOption(chervon.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 4: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    optionSelectionInterface.onClickOption(subText.getResources().getString(R.string.caller_id));
                }
                break;
            }
            case 6: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    // The key is resolved through the view's resources at click time, so it
                    // follows the current configuration's string.
                    optionSelectionInterface.onClickOption(textNotificationTone.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 7: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    optionSelectionInterface.onClickOption(textNotificationToneValue.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 8: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    optionSelectionInterface.onClickOption(chervon1.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 9: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    optionSelectionInterface.onClickOption(textIncomingMsgNotification.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 11: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    // textAutoReply and textAuto share the auto_reply key.
                    optionSelectionInterface.onClickOption(textAutoReply.getResources().getString(R.string.auto_reply));
                }
                break;
            }
            case 12: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    optionSelectionInterface.onClickOption(textAuto.getResources().getString(R.string.auto_reply));
                }
                break;
            }
            case 13: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {

                    // This key is a literal, not a string resource, so it is the same in every
                    // locale. mboundView15 is visible only while the message is null or empty,
                    // which is when autoSwitch is disabled, so this click stands in for the
                    // disabled switch.
                    optionSelectionInterface.onClickOption("switch");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageSettingViewModel.isNotification
        flag 1 (0x2L): messageSettingViewModel.isAutoReplyOn
        flag 2 (0x4L): messageSettingViewModel.loader
        flag 3 (0x8L): messageSettingViewModel.callerId
        flag 4 (0x10L): messageSettingViewModel.message
        flag 5 (0x20L): messageSettingViewModel.messageAutoReply
        flag 6 (0x40L): messageSettingViewModel.messageTone
        flag 7 (0x80L): messageSettingsActions
        flag 8 (0x100L): optionSelectionInterface
        flag 9 (0x200L): messageSettingViewModel
        flag 10 (0x400L): switchAction
        flag 11 (0x800L): null
        flag 12 (0x1000L): messageSettingViewModel.message.get() == null
        flag 13 (0x2000L): messageSettingViewModel.message.get() != null
        flag 14 (0x4000L): messageSettingViewModel.message.get() is null or empty
        flag 15 (0x8000L): messageSettingViewModel.message.get() is not empty
        flag 16 (0x10000L): messageSettingViewModel.message.get() is null or empty
        flag 17 (0x20000L): messageSettingViewModel.message.get() is not empty
        flag 18 (0x40000L): !messageSettingViewModel.isNotification
        flag 19 (0x80000L): messageSettingViewModel.isNotification
        flag 20 (0x100000L): !messageSettingViewModel.loader
        flag 21 (0x200000L): messageSettingViewModel.loader
    flag mapping end*/
}
