/*
 * Keeps the auto-reply screen's views in step with an AutoReplyViewModel and sends the screen's
 * input back out. Setters and observable-change callbacks only record work as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits under the object lock and updates
 * only the views whose inputs changed. Four observables of the view model sit in local slots 0 to
 * 3 and report back through onFieldChange. Switch toggles and clicks on the add-message view go to
 * the callbacks held at that moment, and edits to the message field are written back into the view
 * model.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torteren.app.R;
import com.torteren.app.generated.callback.OnCheckedChangeListener;
import com.torteren.app.generated.callback.OnClickListener;
import com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.common.interfaces.SwitchAction;
import com.torteren.app.utils.CustomFontTextView;

public class ActivityAutoReplyBindingImpl extends ActivityAutoReplyBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their index in the array built by
     * mapBindings. Indices 0 to 3 are left for the root and the three views that do carry
     * bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.text_reply, 7);
        sViewsWithIds.put(R.id.div, 8);
        sViewsWithIds.put(R.id.message_text, 9);
        sViewsWithIds.put(R.id.div1, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * View at index 2 that is shown while no message text exists. Its clicks are forwarded to the
     * option callback.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Created once with source id 2 and attached during the first full binding pass. It calls back
     * into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Created once with source id 1. It calls back into _internalCallbackOnCheckedChanged whenever
     * the switch changes state.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback48;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's tree into an 11-slot array, indices 0 to 10. The id-located
     * views are placed at the indices given in sViewsWithIds.
     */
    public ActivityAutoReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAutoReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases in onFieldChange. Each
        // cast assumes the layout puts that view type at the given index.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.torteren.app.utils.CustomFontTextView) bindings[9]
            , (com.torteren.app.utils.CustomFontTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.torteren.app.utils.CustomFontTextView) bindings[6]
            );
        // Tags are cleared on the four views this class binds directly; the id-located views are
        // left as they are.
        this.autoSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.messageDescText.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback49 = new com.torteren.app.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.torteren.app.generated.callback.OnCheckedChangeListener(this, 1);
        // The listeners are created above because this first pass attaches them. invalidateAll
        // marks everything dirty and schedules that pass.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80, the full-refresh bit. Every mask tested in
     * executeBindings includes 0x80, so the next pass recomputes every value, rebinds every view
     * and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. This includes 0x10 and 0x40, even though they drive no view
     * update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by the same ids the setters pass to notifyPropertyChanged. An unknown id returns
     * false and changes nothing. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setOptionSelectionInterface((com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface) variable);
        }
        else if (1 == variableId) {
            setAutoReplyViewModel((com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel) variable);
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
     * Records only bit 0x10, which no view update tests. The click callback reads
     * mOptionSelectionInterface when it fires, so a new value takes effect without any view
     * changing.
     */
    @Override
    public void setOptionSelectionInterface(@Nullable com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface) {
        this.mOptionSelectionInterface = OptionSelectionInterface;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every view-related mask. Replacing the view model therefore recomputes all
     * bound values and re-registers its four observables against the new instance.
     */
    @Override
    public void setAutoReplyViewModel(@Nullable com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel AutoReplyViewModel) {
        this.mAutoReplyViewModel = AutoReplyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Like the option callback, this records only bit 0x40, because the checked-change callback
     * reads mSwitchAction at the moment the switch toggles.
     */
    @Override
    public void setSwitchAction(@Nullable com.torteren.app.newsettings.common.interfaces.SwitchAction SwitchAction) {
        this.mSwitchAction = SwitchAction;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 loader, 1 message, 2
     * hintAutoResponder, 3 isAutoReplyOn. Returning true lets the base class schedule a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAutoReplyViewModelLoader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAutoReplyViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAutoReplyViewModelHintAutoResponder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAutoReplyViewModelIsAutoReplyOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the loader bit 0x1; any other id returns false and causes no rebind. The
     * three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeAutoReplyViewModelLoader(androidx.databinding.ObservableBoolean AutoReplyViewModelLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoReplyViewModelMessage(androidx.databinding.ObservableField<java.lang.String> AutoReplyViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoReplyViewModelHintAutoResponder(androidx.databinding.ObservableField<java.lang.String> AutoReplyViewModelHintAutoResponder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoReplyViewModelIsAutoReplyOn(androidx.databinding.ObservableBoolean AutoReplyViewModelIsAutoReplyOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first compute each value whose inputs are dirty, then push values to the
     * views. Bits from 0x100 upward are set only in the local copy, to choose branches within this
     * pass, and are never stored back into mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change arriving during
        // this pass sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> AutoReplyViewModelMessage = null;
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;
        boolean autoReplyViewModelIsAutoReplyOnGet = false;
        boolean autoReplyViewModelMessageHasText = false;
        androidx.databinding.ObservableField<java.lang.String> AutoReplyViewModelHintAutoResponder = null;
        com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel AutoReplyViewModel = mAutoReplyViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelLoader = null;
        int isAutoReplyViewVISIBLEAutoReplyViewModelMessageToStringIsEmptyAndroidViewViewGONE = 0;
        boolean autoReplyViewModelLoaderIsTrue = false;
        boolean autoReplyViewModelMessageIsNotNull = false;
        boolean AutoReplyViewModelMessageToStringIsEmptyBoolean1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessageToStringIsEmptyBoolean1A = false;
        androidx.databinding.ObservableBoolean AutoReplyViewModelIsAutoReplyOn = null;
        androidx.databinding.ObservableBoolean AutoReplyViewModelLoader = null;
        com.torteren.app.newsettings.common.interfaces.SwitchAction SwitchAction = mSwitchAction;
        java.lang.String AutoReplyViewModelHintAutoResponderGet = null;

        // 0xaf joins the four observable bits, the view-model bit 0x20 and the full-refresh bit
        // 0x80. The setter-only bits 0x10 and 0x40 never enter this block.
        if ((dirtyFlags & 0xafL) != 0) {


            if ((dirtyFlags & 0xa5L) != 0) {

                    if (AutoReplyViewModel != null) {
                        // read AutoReplyViewModel.loader
                        AutoReplyViewModelLoader = AutoReplyViewModel.getLoader();
                    }
                    // Registering slot 0 observes the current loader. A null view model or loader
                    // clears the slot instead, so later loader changes arrive only for a live
                    // field.
                    updateRegistration(0, AutoReplyViewModelLoader);


                    if (AutoReplyViewModelLoader != null) {
                        // read AutoReplyViewModel.loader.get()
                        autoReplyViewModelLoaderIsTrue = AutoReplyViewModelLoader.get();
                    }
                // Picks the branch for the hint choice. 0x100 is set when the loader is false, so
                // the hint observable is read below. 0x200 is set when it is true, so the hint is
                // skipped.
                if((dirtyFlags & 0xa5L) != 0) {
                    if(autoReplyViewModelLoaderIsTrue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // A null view model, message field or message value leaves the string null, which
            // later counts as having no text.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (AutoReplyViewModel != null) {
                        // read AutoReplyViewModel.message
                        AutoReplyViewModelMessage = AutoReplyViewModel.getMessage();
                    }
                    updateRegistration(1, AutoReplyViewModelMessage);


                    if (AutoReplyViewModelMessage != null) {
                        // read AutoReplyViewModel.message.get()
                        androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessage = AutoReplyViewModelMessage.get();
                    }


                    // read AutoReplyViewModel.message.get() != null
                    autoReplyViewModelMessageIsNotNull = androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessage != null;
                // 0x8000 marks a non-null message so the isEmpty test below runs. 0x4000 marks
                // null, which skips that test.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(autoReplyViewModelMessageIsNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (AutoReplyViewModel != null) {
                        // read AutoReplyViewModel.isAutoReplyOn
                        AutoReplyViewModelIsAutoReplyOn = AutoReplyViewModel.isAutoReplyOn();
                    }
                    // A null view model or field leaves the switch state false.
                    updateRegistration(3, AutoReplyViewModelIsAutoReplyOn);


                    if (AutoReplyViewModelIsAutoReplyOn != null) {
                        // read AutoReplyViewModel.isAutoReplyOn.get()
                        autoReplyViewModelIsAutoReplyOnGet = AutoReplyViewModelIsAutoReplyOn.get();
                    }
            }
        }
        // Example: a message of "" gives isEmpty true, so the negated value is false.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessage != null) {
                    // read (AutoReplyViewModel.message.get())?.isEmpty()
                    androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessageToStringIsEmptyBoolean1A = androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessage.isEmpty();
                }


                // read !((AutoReplyViewModel.message.get())?.isEmpty())
                AutoReplyViewModelMessageToStringIsEmptyBoolean1 = !androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessageToStringIsEmptyBoolean1A;
        }
        // The hint field is read and observed only when the loader is false. While the loader is
        // true, the shown hint is empty whatever the field holds.
        if ((dirtyFlags & 0x100L) != 0) {

                if (AutoReplyViewModel != null) {
                    // read AutoReplyViewModel.hintAutoResponder
                    AutoReplyViewModelHintAutoResponder = AutoReplyViewModel.getHintAutoResponder();
                }
                updateRegistration(2, AutoReplyViewModelHintAutoResponder);


                if (AutoReplyViewModelHintAutoResponder != null) {
                    // read AutoReplyViewModel.hintAutoResponder.get()
                    AutoReplyViewModelHintAutoResponderGet = AutoReplyViewModelHintAutoResponder.get();
                }
        }

        // Example: loader false with hint "Type a reply" shows that hint; loader true shows an
        // empty hint.
        if ((dirtyFlags & 0xa5L) != 0) {

                // read AutoReplyViewModel.loader.get() ? "" : AutoReplyViewModel.hintAutoResponder.get()
                androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelLoader = ((autoReplyViewModelLoaderIsTrue) ? ("") : (AutoReplyViewModelHintAutoResponderGet));
        }
        // True only for a non-null, non-empty message. Null gives false, "" gives false, and
        // "Away" gives true.
        if ((dirtyFlags & 0xa2L) != 0) {

                // read (AutoReplyViewModel.message.get() != null) ? !((AutoReplyViewModel.message.get())?.isEmpty()) : false
                autoReplyViewModelMessageHasText = ((autoReplyViewModelMessageIsNotNull) ? (AutoReplyViewModelMessageToStringIsEmptyBoolean1) : (false));
            if((dirtyFlags & 0xa2L) != 0) {
                if(autoReplyViewModelMessageHasText) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // the add-message view is hidden once a message text exists
                isAutoReplyViewVISIBLEAutoReplyViewModelMessageToStringIsEmptyAndroidViewViewGONE = ((autoReplyViewModelMessageHasText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Pushes the observed on/off state into the switch. In the first pass the checked-change
        // listener is attached only afterwards, so this initial state reaches no SwitchAction.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoSwitch, autoReplyViewModelIsAutoReplyOnGet);
        }
        // With no message text, the switch is disabled and the add-message view is shown. Once
        // text exists, the switch is enabled and that view is hidden.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.autoSwitch.setEnabled(autoReplyViewModelMessageHasText);
            this.mboundView2.setVisibility(isAutoReplyViewVISIBLEAutoReplyViewModelMessageToStringIsEmptyAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDescText, androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelMessage);
        }
        // Runs only on a full refresh. Because it follows the setText and setChecked calls above,
        // the first pass does not echo the initial values back to the view model or the switch
        // callback.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoSwitch, mCallback48, null);
            this.mboundView2.setOnClickListener(mCallback49);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageDescText, null, null, null, messageDescTextandroidTextAttrChanged);
        }
        // Applies the hint chosen by the loader state; it is empty while loading.
        if ((dirtyFlags & 0xa5L) != 0) {

            this.messageDescText.setHint(androidxDatabindingViewDataBindingSafeUnboxAutoReplyViewModelLoader);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull = false;
        // optionSelectionInterface
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface = mOptionSelectionInterface;



        // With no OptionSelectionInterface set, the click is ignored. Otherwise the fixed option
        // "switch" is always reported, whatever sourceId is.
        optionSelectionInterfaceJavaLangObjectNull = (OptionSelectionInterface) != (null);
        if (optionSelectionInterfaceJavaLangObjectNull) {



            OptionSelectionInterface.onClickOption("switch");
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // switchAction != null
        boolean switchActionJavaLangObjectNull = false;
        // switchAction
        com.torteren.app.newsettings.common.interfaces.SwitchAction SwitchAction = mSwitchAction;



        // With no SwitchAction set, the switch still changes its own state but nothing is
        // notified. Otherwise the button and its new checked state are passed on unchanged.
        switchActionJavaLangObjectNull = (SwitchAction) != (null);
        if (switchActionJavaLangObjectNull) {



            SwitchAction.onSwitch(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * Write-back half of the message field, called by the text watcher on each edit. It copies the
     * EditText's current text into the view model's message, which fires slot 1 and schedules a
     * rebind.
     */
    private InverseBindingListener messageDescTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AutoReplyViewModel.message.get()
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageDescText);
            // localize variables for thread safety
            // autoReplyViewModel
            com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel autoReplyViewModel = mAutoReplyViewModel;
            // autoReplyViewModel != null
            boolean autoReplyViewModelJavaLangObjectNull = false;
            // autoReplyViewModel.message
            androidx.databinding.ObservableField<java.lang.String> autoReplyViewModelMessage = null;

            // If the view model or its message field is null, the edit is dropped and only the
            // EditText keeps it.
            autoReplyViewModelJavaLangObjectNull = (autoReplyViewModel) != (null);
            if (autoReplyViewModelJavaLangObjectNull) {




                autoReplyViewModelMessage = autoReplyViewModel.getMessage();

                if (autoReplyViewModelMessage != null) {
                    // invoke setter on: AutoReplyViewModel.message
                    ((androidx.databinding.ObservableField<java.lang.String>)autoReplyViewModelMessage).set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
}
