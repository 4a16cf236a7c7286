/*
 * Binds the transfer options layout to four variables: an option-selection callback, a Boolean for
 * the remember switch, a switch callback and the selected option string. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed. The full-refresh bit set by the
 * constructor makes the first pass attach every click and checked listener once. Later clicks and
 * toggles come back through the two _internalCallback methods, which read the callback fields at
 * event time and forward to them.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;

/**
 * Implements both listener interfaces so that each listener object built in the constructor routes
 * its event back here with its own numeric source id.
 */
public class LayoutTransferBindingImpl extends LayoutTransferBinding implements com.torteren.app.generated.callback.OnClickListener.Listener, com.torteren.app.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 8 to 15 are views found only by id,
        // while slots 0 to 7 hold the root and the views that have binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_attended, 8);
        sViewsWithIds.put(R.id.divider_1, 9);
        sViewsWithIds.put(R.id.lyt_blind, 10);
        sViewsWithIds.put(R.id.divider_2, 11);
        sViewsWithIds.put(R.id.lyt_remember, 12);
        sViewsWithIds.put(R.id.tv_remember, 13);
        sViewsWithIds.put(R.id.tv_remember_msg, 14);
        sViewsWithIds.put(R.id.divider_3, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each click listener passes its source id back to _internalCallbackOnClick, and that id is
     * not the number in the field name: mCallback35 sends 1 and mCallback40 sends 6.
     */
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    /**
     * This is the only checked-change listener, so _internalCallbackOnCheckedChanged can ignore
     * its source id of 7.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback41;

    public LayoutTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each view index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views by position in the order of its field list, and 0
        // observable local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags once the views have been mapped, so that they stop carrying
        // layout markers.
        this.imgAttended.setTag(null);
        this.imgBlind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchRemember.setTag(null);
        this.tvAttended.setTag(null);
        this.tvAttendedMsg.setTag(null);
        this.tvBlind.setTag(null);
        this.tvBlindMsg.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.torteren.app.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 3 belong to the attended text, message and image, 4 to 6 to the blind
        // text, message and image, and 7 to the remember switch.
        mCallback37 = new com.torteren.app.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.torteren.app.generated.callback.OnClickListener(this, 6);
        mCallback38 = new com.torteren.app.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.torteren.app.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.torteren.app.generated.callback.OnCheckedChangeListener(this, 7);
        // Runs last, after every listener exists, because the first binding pass attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is needed here: the executeBindings masks 0x10, 0x12 and 0x18 all
                // include it, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means a binding pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 20, 17, 30 and 28 match the ids the setters pass to notifyPropertyChanged.
        // An unknown id returns false and changes nothing, while a value of the wrong type fails
        // at the cast.
        if (20 == variableId) {
            setOptionSelectionInterface((com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface) variable);
        }
        else if (17 == variableId) {
            setIsRemember((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setSwitchAction((com.torteren.app.newsettings.common.interfaces.SwitchAction) variable);
        }
        else if (28 == variableId) {
            setSelected((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionSelectionInterface(@Nullable com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface OptionSelectionInterface) {
        // The click handlers read this field only when a click arrives, so the new value applies
        // without a rebind. Its bit 0x1 is not tested by any executeBindings mask.
        this.mOptionSelectionInterface = OptionSelectionInterface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsRemember(@Nullable java.lang.Boolean IsRemember) {
        // Bit 0x2 makes the next pass re-read this value into the switch.
        this.mIsRemember = IsRemember;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSwitchAction(@Nullable com.torteren.app.newsettings.common.interfaces.SwitchAction SwitchAction) {
        // As with the option callback, this is read at toggle time, and its bit 0x4 is not tested
        // in executeBindings.
        this.mSwitchAction = SwitchAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.String Selected) {
        // Bit 0x8 makes the next pass recompute both image tints from this string.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the bits and clears them under the lock, so a setter called while
            // the views update marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
        java.lang.Boolean isRemember = mIsRemember;
        com.torteren.app.newsettings.common.interfaces.SwitchAction switchAction = mSwitchAction;
        java.lang.String selected = mSelected;
        boolean isRememberChecked = false;
        boolean selectedBlind = false;
        boolean selectedAttended = false;
        int imgBlindTint = 0;
        int imgAttendedTint = 0;

        // 0x12 is the isRemember bit 0x2 plus the full-refresh bit 0x10. safeUnbox turns a null
        // Boolean into false, so setIsRemember(null) leaves the switch unchecked.
        if ((dirtyFlags & 0x12L) != 0) {
            // read isRemember
            isRememberChecked = androidx.databinding.ViewDataBinding.safeUnbox(isRemember);
        }
        // 0x18 is the selected bit 0x8 plus 0x10. For example, if selected equals the blind
        // string, imgBlind gets colorPrimary and imgAttended gets attended_unselected. If selected
        // is null or matches neither string, both images get attended_unselected.
        if ((dirtyFlags & 0x18L) != 0) {
            if (selected != null) {
                // read selected.equals(imgBlind.getResources().getString(R.string.blind))
                selectedBlind = selected.equals(imgBlind.getResources().getString(R.string.blind));
                // read selected.equals(imgAttended.getResources().getString(R.string.attended))
                selectedAttended = selected.equals(imgAttended.getResources().getString(R.string.attended));
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedBlind) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (selectedAttended) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read selectedBlind ? @color/colorPrimary : @color/attended_unselected
            imgBlindTint = selectedBlind ? getColorFromResource(imgBlind, R.color.colorPrimary) : getColorFromResource(imgBlind, R.color.attended_unselected);
            // read selectedAttended ? @color/colorPrimary : @color/attended_unselected
            imgAttendedTint = selectedAttended ? getColorFromResource(imgAttended, R.color.colorPrimary) : getColorFromResource(imgAttended, R.color.attended_unselected);
        }

        // Listeners are attached only on a full refresh. They read the callback fields at event
        // time, so replacing a callback never requires attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgAttended.setOnClickListener(mCallback37);
            this.imgBlind.setOnClickListener(mCallback40);
            // The second listener argument is null, so only the checked-change listener
            // mCallback41 is placed on the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRemember, mCallback41, null);
            this.tvAttended.setOnClickListener(mCallback35);
            this.tvAttendedMsg.setOnClickListener(mCallback36);
            this.tvBlind.setOnClickListener(mCallback38);
            this.tvBlindMsg.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The tints are computed above from the view resources of the image being tinted.
            com.torteren.app.core.BindingAdapterClass.setTint(this.imgAttended, imgAttendedTint);
            com.torteren.app.core.BindingAdapterClass.setTint(this.imgBlind, imgBlindTint);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The checked listener is attached earlier in this same method, so a state change made
            // here reaches switchAction.onSwitch just as a user toggle would.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRemember, isRememberChecked);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull = false;
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull1 = false;
        // optionSelectionInterface
        com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull2 = false;
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull3 = false;
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull4 = false;
        // optionSelectionInterface != null
        boolean optionSelectionInterfaceJavaLangObjectNull5 = false;



        // Text, message and image clicks for the same option send the same resource string. Ids 1
        // to 3 send the attended string and ids 4 to 6 the blind string, and an unknown id does
        // nothing.
        switch(sourceId) {
            case 5: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull3 = (optionSelectionInterface) != null;
                if (optionSelectionInterfaceJavaLangObjectNull3) {



                    // optionSelectionInterface.onClickOption(tvBlindMsg.getResources().getString(R.string.blind))
                    optionSelectionInterface.onClickOption(tvBlindMsg.getResources().getString(R.string.blind));
                }
                break;
            }
            case 3: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull = (optionSelectionInterface) != null;
                if (optionSelectionInterfaceJavaLangObjectNull) {



                    // optionSelectionInterface.onClickOption(imgAttended.getResources().getString(R.string.attended))
                    optionSelectionInterface.onClickOption(imgAttended.getResources().getString(R.string.attended));
                }
                break;
            }
            case 1: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull5 = (optionSelectionInterface) != null;
                if (optionSelectionInterfaceJavaLangObjectNull5) {



                    // optionSelectionInterface.onClickOption(tvAttended.getResources().getString(R.string.attended))
                    optionSelectionInterface.onClickOption(tvAttended.getResources().getString(R.string.attended));
                }
                break;
            }
            case 6: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull2 = (optionSelectionInterface) != null;
                if (optionSelectionInterfaceJavaLangObjectNull2) {



                    // optionSelectionInterface.onClickOption(imgBlind.getResources().getString(R.string.blind))
                    optionSelectionInterface.onClickOption(imgBlind.getResources().getString(R.string.blind));
                }
                break;
            }
            case 4: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull1 = (optionSelectionInterface) != null;
                if (optionSelectionInterfaceJavaLangObjectNull1) {



                    // optionSelectionInterface.onClickOption(tvBlind.getResources().getString(R.string.blind))
                    optionSelectionInterface.onClickOption(tvBlind.getResources().getString(R.string.blind));
                }
                break;
            }
            case 2: {
                // optionSelectionInterface != null
                optionSelectionInterfaceJavaLangObjectNull4 = (optionSelectionInterface) != null;
                if (optionSelectionInterfaceJavaLangObjectNull4) {



                    // optionSelectionInterface.onClickOption(tvAttendedMsg.getResources().getString(R.string.attended))
                    optionSelectionInterface.onClickOption(tvAttendedMsg.getResources().getString(R.string.attended));
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // switchAction != null
        boolean switchActionJavaLangObjectNull = false;
        // switchAction
        com.torteren.app.newsettings.common.interfaces.SwitchAction switchAction = mSwitchAction;



        // switchAction != null
        switchActionJavaLangObjectNull = (switchAction) != null;
        // The callback was read into a local once, so the null check and the call use the same
        // object even if setSwitchAction runs on another thread.
        if (switchActionJavaLangObjectNull) {



            switchAction.onSwitch(callbackArg_0, callbackArg_1);
        }
    }

    /**
     * With no observable fields bound, no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionSelectionInterface
        flag 1 (0x2L): isRemember
        flag 2 (0x4L): switchAction
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): selected is not blind
        flag 6 (0x40L): selected is blind
        flag 7 (0x80L): selected is not attended
        flag 8 (0x100L): selected is attended
    flag mapping end*/
}
