/*
 * Keeps one help-list row's views in step with four bound values: a help item supplying an icon
 * and a title, a last-row flag that picks which divider shows, and a listener and position used
 * when the row is tapped. Each setter stores its value, sets one dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the views whose
 * inputs changed. Bit 0x10, set by invalidateAll from the constructor, forces a first full pass
 * that also attaches the three click listeners, and taps on the row, icon or title all end in the
 * same listener call with the current position.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click callback interface so the three OnClickListener objects can route taps back
 * into _internalCallbackOnClick together with their source id.
 */
public class RowHelpBindingImpl extends RowHelpBinding implements com.torteren.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rowLayout;
    @NonNull
    private final android.view.View lastItemDivider;
    @NonNull
    private final android.view.View itemDivider;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public RowHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped from the root's view tree: index 0 is the row layout, 1 the icon,
        // 2 the title, and 3 and 4 the two dividers, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon at index 1 and the title at index 2 go to the superclass fields imageHelp and
        // textHelp.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.imageHelp.setTag(null);
        this.rowLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.lastItemDivider = (android.view.View) bindings[3];
        this.lastItemDivider.setTag(null);
        this.itemDivider = (android.view.View) bindings[4];
        this.itemDivider.setTag(null);
        this.textHelp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.torteren.app.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torteren.app.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of the dirty flags with the full-rebind bit before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x10 stays set; every update block in
                // executeBindings tests a mask that contains it, so a full pass rebinds all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has left a bit that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
        if (29 == variableId) {
            setSelectionListener((com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener) variable);
        }
        else if (25 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setData((com.torteren.app.help.HelpModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectionListener(@Nullable com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener SelectionListener) {
        this.mSelectionListener = SelectionListener;
        synchronized(this) {
            // No view update tests bit 0x1, because the listener is only read when a tap arrives,
            // so setting it changes nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Like the listener, the position feeds no view and is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Bit 0x4 drives the divider visibility block in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.torteren.app.help.HelpModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 drives the icon and title block in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change and nothing inside the
        // bound objects can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torteren.app.help.HelpModel data = mData;
        java.lang.Boolean isLast = mIsLast;
        java.lang.String dataTitle = null;
        android.graphics.drawable.Drawable dataIcon = null;
        int isLastViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast = false;
        int isLastViewVISIBLEViewGONE = 0;
        boolean isLast_ = false;

        // Mask 0x14 means isLast changed or a full pass is running. safeUnbox turns a null Boolean
        // into false, so a null or false isLast shows the item divider and hides the last-item
        // divider. With isLast true, itemDivider gets GONE and lastItemDivider gets VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read isLast
                    androidxDatabindingViewDataBindingSafeUnboxIsLast = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsLast) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !(isLast)
                    isLast_ = !(androidxDatabindingViewDataBindingSafeUnboxIsLast);
                if((dirtyFlags & 0x14L) != 0) {
                    if(isLast_) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read isLast ? View.GONE : View.VISIBLE
                    isLastViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxIsLast) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read !(isLast) ? View.GONE : View.VISIBLE
                    isLastViewVISIBLEViewGONE = (isLast_) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With data null, the title and icon stay null, so the update below clears the
                // image and text instead of keeping the earlier values.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The icon and title share mask 0x18, so both are always set together from the same
            // data object.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageHelp, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHelp, dataTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on the full pass; they read the listener and position
            // when tapped, so later setter calls need no reattachment.
            this.imageHelp.setOnClickListener(mCallback2);
            this.rowLayout.setOnClickListener(mCallback1);
            this.textHelp.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The two dividers always get opposite visibilities, so exactly one of them shows.
            this.lastItemDivider.setVisibility(isLastViewVISIBLEViewGONE);
            this.itemDivider.setVisibility(isLastViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // selectionListener != null
        boolean selectionListenerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // selectionListener
        com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener selectionListener = mSelectionListener;



        // The fields are copied to locals once per tap so the chosen branch uses one consistent
        // listener and position; a null listener makes the tap do nothing, and a null position is
        // passed on unchanged.
        switch(sourceId) {
            case 1: {
                // selectionListener != null
                selectionListenerJavaLangObjectNull = (selectionListener) != (null);
                if (selectionListenerJavaLangObjectNull) {




                    // Source 1, the row layout.
                    selectionListener.onSelectRingtone(position);
                }
                break;
            }
            case 2: {
                // selectionListener != null
                selectionListenerJavaLangObjectNull = (selectionListener) != (null);
                if (selectionListenerJavaLangObjectNull) {




                    // Source 2, the icon, makes the same call as a row tap.
                    selectionListener.onSelectRingtone(position);
                }
                break;
            }
            case 3: {
                // selectionListener != null
                selectionListenerJavaLangObjectNull = (selectionListener) != (null);
                if (selectionListenerJavaLangObjectNull) {




                    // Source 3, the title, also makes the same call.
                    selectionListener.onSelectRingtone(position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionListener
        flag 1 (0x2L): position
        flag 2 (0x4L): isLast
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 5 (0x20L): isLast ? View.GONE : View.VISIBLE
        flag 6 (0x40L): isLast ? View.GONE : View.VISIBLE
        flag 7 (0x80L): !(isLast) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): !(isLast) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
