/*
 * Implements the permission row binding with dirty flags. Each setter stores its value, sets one
 * bit in mDirtyFlags, notifies the property change and requests a rebind; executeBindings later
 * reads and clears those bits and refreshes only the affected views. A permission change refreshes
 * the three texts, an isLast change toggles the visibility of the view at binding index 4, and the
 * click listener is set only on a full invalidation. Clicks on the allow button come back through
 * _internalCallbackOnClick, which passes the current position and permission to the selection
 * interface.
 */
package com.torteren.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;

public class PermissionRowBindingImpl extends PermissionRowBinding implements com.torteren.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public PermissionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and collects 5 views into an array indexed 0 root, 1
        // title, 2 subTitle, 3 buttonAllow and 4 the extra view, which is the order the private
        // constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PermissionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torteren.app.utils.CustomFontTextView) bindings[3]
            , (com.torteren.app.utils.CustomFontTextView) bindings[2]
            , (com.torteren.app.utils.CustomFontTextView) bindings[1]
            );
        // Tags on the bound views are cleared after mapping, and setRootTag then marks the root so
        // the binding can be found from its view.
        this.buttonAllow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.torteren.app.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings pass sets the listener and all
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both the 0x12 and 0x18 masks and is the listener check, so this
                // single bit makes every block in executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings here, so pending work means only a nonzero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each ID matches the one its setter passes to notifyPropertyChanged. An unknown ID
        // returns false without changing anything, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (25 == variableId) {
            setPosition((Integer) variable);
        }
        else if (21 == variableId) {
            setPermission((com.torteren.app.permission.model.Permissions) variable);
        }
        else if (23 == variableId) {
            setPermissionSelectionInterface((com.torteren.app.permission.interactors.PermissionSelectionInterface) variable);
        }
        else if (15 == variableId) {
            setIsLast((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only the 0x1 bit is set, and no block in executeBindings tests it, so a new position
            // updates no view and is read only when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPermission(@Nullable com.torteren.app.permission.model.Permissions Permission) {
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPermissionSelectionInterface(@Nullable com.torteren.app.permission.interactors.PermissionSelectionInterface PermissionSelectionInterface) {
        this.mPermissionSelectionInterface = PermissionSelectionInterface;
        synchronized(this) {
            // As with position, the interface is not bound to any view; it is read when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the super constructor, so there are no observed fields
        // and every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, any setter that runs while
            // views are updating sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String permissionDescriptionVmUtilGetPermissionPurposePermission = null;
        com.torteren.app.permission.model.Permissions permission = mPermission;
        com.torteren.app.permission.interactors.PermissionSelectionInterface permissionSelectionInterface = mPermissionSelectionInterface;
        boolean permissionGetIsallowed = false;
        java.lang.Boolean isLast = mIsLast;
        java.lang.String permissionNameVmUtilGetPermissionNamePermission = null;
        boolean isLastGetBoolean = false;
        java.lang.String permissionGetIsallowedButtonAllowAllowedButtonAllowAllow = null;

        // 0x12 means the permission bit or the full-invalidation bit. With a null permission the
        // texts stay null and isallowed stays false, so the button shows the allow string.
        if ((dirtyFlags & 0x12L) != 0) {


                if (permission != null) {
                    // read permission::permissionPurpose
                    permissionDescriptionVmUtilGetPermissionPurposePermission = permission.getPermissionPurpose();
                    // read permission::permissionName
                    permissionNameVmUtilGetPermissionNamePermission = permission.getPermissionName();
                    // read permission::isallowed
                    permissionGetIsallowed = permission.getIsallowed();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(permissionGetIsallowed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read permission::isallowed ? @string/allowed : @string/allow
                permissionGetIsallowedButtonAllowAllowedButtonAllowAllow = ((permissionGetIsallowed) ? (buttonAllow.getResources().getString(R.string.allowed)) : (buttonAllow.getResources().getString(R.string.allow)));
        }
        // 0x18 covers isLast or a full invalidation; safeUnbox turns a null isLast into false, so
        // a missing value keeps view 4 visible.
        if ((dirtyFlags & 0x18L) != 0) {


                // read safeUnbox(isLast)
                isLastGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
            if((dirtyFlags & 0x18L) != 0) {
                if(isLastGetBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Set once per full invalidation; the same listener object is reused for the life of
            // the binding.
            this.buttonAllow.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAllow, permissionGetIsallowedButtonAllowAllowedButtonAllowAllow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, permissionDescriptionVmUtilGetPermissionPurposePermission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, permissionNameVmUtilGetPermissionNamePermission);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // For example, isLast true hides the view at index 4 with GONE, and false or null
            // shows it.
            this.mboundView4.setVisibility(((isLastGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // permission
        com.torteren.app.permission.model.Permissions permission = mPermission;
        // permissionSelectionInterface
        com.torteren.app.permission.interactors.PermissionSelectionInterface permissionSelectionInterface = mPermissionSelectionInterface;
        // permissionSelectionInterface != null
        boolean permissionSelectionInterfaceJavaLangObjectNull = false;



        // With no selection interface set, a click does nothing; otherwise position and permission
        // are passed as they are, and either may be null.
        permissionSelectionInterfaceJavaLangObjectNull = (permissionSelectionInterface) != (null);
        if (permissionSelectionInterfaceJavaLangObjectNull) {




            permissionSelectionInterface.onSelectPermission(permission, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): permission
        flag 2 (0x4L): permissionSelectionInterface
        flag 3 (0x8L): isLast
        flag 4 (0x10L): null
        flag 5 (0x20L): isLast ? View.GONE : View.VISIBLE
        flag 6 (0x40L): isLast ? View.GONE : View.VISIBLE
        flag 7 (0x80L): permission.isallowed ? @string/allowed : @string/allow
        flag 8 (0x100L): permission.isallowed ? @string/allowed : @string/allow
    flag mapping end*/
}
