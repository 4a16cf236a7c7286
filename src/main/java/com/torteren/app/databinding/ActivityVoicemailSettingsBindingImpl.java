/*
 * Binds the voicemail settings layout to a VoicemailViewModel and an OptionSelectionInterface,
 * tracking what needs redrawing as bits in mDirtyFlags. Setters and observable callbacks each OR a
 * bit into mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. Three observables from the
 * view model drive the visibility of two view groups and the tone label text. Eight click
 * listeners, attached once, forward each click to the interface with a string resource chosen per
 * view, and the constructor must end with invalidateAll so the first bind attaches them and reads
 * every value.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.app.R;

/**
 * The views and the two variable fields live in the base class, since they are assigned here
 * without being declared. Implementing the callback Listener lets all eight click listeners report
 * back to this one object.
 */
public class ActivityVoicemailSettingsBindingImpl extends ActivityVoicemailSettingsBinding implements com.torteren.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means this layout pulls in no included layouts.
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at the given
        // array indices: card at 9, toolBar at 10 and toolbar_title at 11, the same indices the
        // private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.toolBar, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * One listener per clickable view, each created with its own source id in the constructor and
     * attached only when bit 0x20 is set.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityVoicemailSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering indices 0 to 11, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVoicemailSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching slots 0 to 2 used by updateRegistration
        // and onFieldChange; the casts fix which array index holds which view.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.torteren.app.utils.CustomFontTextView) bindings[5]
            , (com.torteren.app.utils.CustomFontTextView) bindings[6]
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            , (com.torteren.app.utils.CustomFontTextView) bindings[4]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.torteren.app.utils.CustomFontTextView) bindings[11]
            , (com.torteren.app.utils.CustomFontTextView) bindings[3]
            , (com.torteren.app.utils.CustomFontTextView) bindings[8]
            );
        // The tags that located these views during mapping are cleared once the views sit in the
        // array.
        this.chervon1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setTextToneHeader.setTag(null);
        this.setTextToneHeaderValue.setTag(null);
        this.setVoicemailHeader.setTag(null);
        this.textNotificationTone.setTag(null);
        this.textSetupVoicemail.setTag(null);
        this.voicemailSetupSubText.setTag(null);
        this.voicemailSubText.setTag(null);
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.torteren.app.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.torteren.app.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.torteren.app.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.torteren.app.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.torteren.app.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.torteren.app.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.torteren.app.generated.callback.OnClickListener(this, 2);
        // Field initialization has already set every bit, and invalidateAll replaces that with
        // 0x20, which every group test in executeBindings includes, so the first bind covers
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is inside masks 0x31, 0x32, 0x34 and 0x37 and is
                // the only test for attaching listeners, so on its own it triggers a full rebind
                // and older bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x8 from a new interface, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 32 are the ids the two setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (20 == variableId) {
            setOptionSelectionInterface((com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface) variable);
        }
        else if (32 == variableId) {
            setVoicemailViewModel((com.torteren.app.newsettings.voicemail.VoicemailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionSelectionInterface(@Nullable com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface) {
        this.mOptionSelectionInterface = OptionSelectionInterface;
        synchronized(this) {
            // Bit 0x8 is outside mask 0x37, so executeBindings updates no view for it; the click
            // callbacks read mOptionSelectionInterface when a click arrives, so a new interface
            // takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVoicemailViewModel(@Nullable com.torteren.app.newsettings.voicemail.VoicemailViewModel VoicemailViewModel) {
        this.mVoicemailViewModel = VoicemailViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x31, 0x32 and 0x34, so a new view model re-reads all three
            // observables and re-registers on them; passing null turns every view in both groups
            // GONE and sets the tone text to null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // isNotificationOn, 1 for voicemailTone, 2 for isNxtUser; any other slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVoicemailViewModelIsNotificationOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVoicemailViewModelVoicemailTone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVoicemailViewModelIsNxtUser((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoicemailViewModelIsNotificationOn(androidx.databinding.ObservableBoolean VoicemailViewModelIsNotificationOn, int fieldId) {
        // Only fieldId 0, the id an observable reports when its value changes, marks bit 0x1;
        // other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoicemailViewModelVoicemailTone(androidx.databinding.ObservableField<java.lang.String> VoicemailViewModelVoicemailTone, int fieldId) {
        // Same rule as above, marking bit 0x2 for the tone text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoicemailViewModelIsNxtUser(androidx.databinding.ObservableBoolean VoicemailViewModelIsNxtUser, int fieldId) {
        // Same rule again, marking bit 0x4 for the setup views.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving mid-bind
            // sets a fresh bit for the next pass instead of being wiped out when the bind ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every group below sees the same view model even
        // if a setter runs meanwhile.
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
        boolean voicemailViewModelIsNxtUserGet = false;
        int voicemailViewModelIsNotificationOnViewVISIBLEViewGONE = 0;
        com.torteren.app.newsettings.voicemail.VoicemailViewModel voicemailViewModel = mVoicemailViewModel;
        java.lang.String voicemailViewModelVoicemailToneGet = null;
        boolean voicemailViewModelIsNotificationOnGet = false;
        int voicemailViewModelIsNxtUserViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> voicemailViewModelVoicemailTone = null;
        androidx.databinding.ObservableBoolean voicemailViewModelIsNotificationOn = null;
        androidx.databinding.ObservableBoolean voicemailViewModelIsNxtUser = null;

        // 0x37 is the union of the three group masks; setting only the interface leaves dirtyFlags
        // at 0x8, so nothing is read and no view changes.
        if ((dirtyFlags & 0x37L) != 0) {


            // Runs when isNotificationOn changed (0x1), the view model changed (0x10) or on a full
            // rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (voicemailViewModel != null) {
                        // read voicemailViewModel.isNotificationOn
                        voicemailViewModelIsNotificationOn = voicemailViewModel.isNotificationOn();
                    }
                    // Registering in slot 0 moves the change listener to the current observable,
                    // so a later set on it comes back through onFieldChange case 0; with a null
                    // observable there is nothing to watch.
                    updateRegistration(0, voicemailViewModelIsNotificationOn);


                    // A null view model or observable leaves the value false, so the five
                    // notification views become GONE.
                    if (voicemailViewModelIsNotificationOn != null) {
                        // read voicemailViewModel.isNotificationOn.get()
                        voicemailViewModelIsNotificationOnGet = voicemailViewModelIsNotificationOn.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(voicemailViewModelIsNotificationOnGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read voicemailViewModel.isNotificationOn.get() ? View.VISIBLE : View.GONE
                    voicemailViewModelIsNotificationOnViewVISIBLEViewGONE = ((voicemailViewModelIsNotificationOnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for 0x2, 0x10 or 0x20; a missing view model or observable leaves the tone
            // string null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (voicemailViewModel != null) {
                        // read voicemailViewModel.voicemailTone
                        voicemailViewModelVoicemailTone = voicemailViewModel.getVoicemailTone();
                    }
                    // Slot 1 ties tone changes to onFieldChange case 1.
                    updateRegistration(1, voicemailViewModelVoicemailTone);


                    if (voicemailViewModelVoicemailTone != null) {
                        // read voicemailViewModel.voicemailTone.get()
                        voicemailViewModelVoicemailToneGet = voicemailViewModelVoicemailTone.get();
                    }
            }
            // Runs for 0x4, 0x10 or 0x20 and drives the three setup views; a false or missing
            // value gives GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (voicemailViewModel != null) {
                        // read voicemailViewModel.isNxtUser
                        voicemailViewModelIsNxtUser = voicemailViewModel.isNxtUser();
                    }
                    // Slot 2 ties isNxtUser changes to onFieldChange case 2.
                    updateRegistration(2, voicemailViewModelIsNxtUser);


                    if (voicemailViewModelIsNxtUser != null) {
                        // read voicemailViewModel.isNxtUser.get()
                        voicemailViewModelIsNxtUserGet = voicemailViewModelIsNxtUser.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(voicemailViewModelIsNxtUserGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read voicemailViewModel.isNxtUser.get() ? View.VISIBLE : View.GONE
                    voicemailViewModelIsNxtUserViewVISIBLEViewGONE = ((voicemailViewModelIsNxtUserGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: setting isNotificationOn to true gives dirtyFlags 0x1, so only these five views
        // turn VISIBLE; the tone text and the setup views are left alone.
        if ((dirtyFlags & 0x31L) != 0) {

            this.chervon1.setVisibility(voicemailViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.setTextToneHeader.setVisibility(voicemailViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.setTextToneHeaderValue.setVisibility(voicemailViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.textNotificationTone.setVisibility(voicemailViewModelIsNotificationOnViewVISIBLEViewGONE);
            this.voicemailSubText.setVisibility(voicemailViewModelIsNotificationOnViewVISIBLEViewGONE);
        }
        // Listeners are fixed objects, so they are attached only on a full rebind; each reads the
        // interface at click time, so a new interface needs no reattaching.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chervon1.setOnClickListener(mCallback14);
            this.setTextToneHeader.setOnClickListener(mCallback12);
            this.setTextToneHeaderValue.setOnClickListener(mCallback13);
            this.setVoicemailHeader.setOnClickListener(mCallback9);
            this.textNotificationTone.setOnClickListener(mCallback11);
            this.textSetupVoicemail.setOnClickListener(mCallback8);
            this.voicemailSetupSubText.setOnClickListener(mCallback10);
            this.voicemailSubText.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The tone string, null included, goes through TextViewBindingAdapter.setText, e.g. a
            // null view model passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setTextToneHeaderValue, voicemailViewModelVoicemailToneGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // These three setup views show only while isNxtUser is true.
            this.setVoicemailHeader.setVisibility(voicemailViewModelIsNxtUserViewVISIBLEViewGONE);
            this.textSetupVoicemail.setVisibility(voicemailViewModelIsNxtUserViewVISIBLEViewGONE);
            this.voicemailSetupSubText.setVisibility(voicemailViewModelIsNxtUserViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor: cases 1 to 3 send
        // voicemail_setup from the setup views, cases 4 to 8 send notification_tone_vm from the
        // tone views, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                // With no interface set, the click is ignored; testing the local copy means a
                // setter storing null between the check and the call cannot reach onClickOption.
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    // The text is resolved from this view's resources, so the interface receives
                    // the string for the current configuration, not a resource id.
                    optionSelectionInterface.onClickOption(textSetupVoicemail.getResources().getString(R.string.voicemail_setup));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    optionSelectionInterface.onClickOption(setVoicemailHeader.getResources().getString(R.string.voicemail_setup));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    optionSelectionInterface.onClickOption(voicemailSetupSubText.getResources().getString(R.string.voicemail_setup));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    // From case 4 on, the tone views send notification_tone_vm instead of
                    // voicemail_setup.
                    optionSelectionInterface.onClickOption(textNotificationTone.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    optionSelectionInterface.onClickOption(setTextToneHeader.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    optionSelectionInterface.onClickOption(setTextToneHeaderValue.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    optionSelectionInterface.onClickOption(chervon1.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // optionSelectionInterface != null
                boolean optionSelectionInterfaceJavaLangObjectNull = false;
                // optionSelectionInterface
                com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;



                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != (null);
                if (optionSelectionInterfaceJavaLangObjectNull) {


                    optionSelectionInterface.onClickOption(voicemailSubText.getResources().getString(R.string.notification_tone_vm));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voicemailViewModel.isNotificationOn
        flag 1 (0x2L): voicemailViewModel.voicemailTone
        flag 2 (0x4L): voicemailViewModel.isNxtUser
        flag 3 (0x8L): optionSelectionInterface
        flag 4 (0x10L): voicemailViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): voicemailViewModel.isNxtUser.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): voicemailViewModel.isNxtUser.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): voicemailViewModel.isNotificationOn.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): voicemailViewModel.isNotificationOn.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
