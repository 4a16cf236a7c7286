/*
 * Concrete binding for permission_type that turns its two variables into view updates. Each setter
 * records its value, sets one bit in a dirty mask and asks for a rebind. executeBindings later
 * reads and clears that mask under a lock and updates only the views whose inputs changed. The
 * Boolean shows or hides one plain View, and the Permissions object supplies the text of type.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.permission.model.Permissions;

public class PermissionTypeBindingImpl extends PermissionTypeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView2;

  /**
   * Bit 0x1 marks IsLast, 0x2 marks Permission and 0x4 forces every update; the constructor's
   * invalidateAll replaces the initial -1 with 0x4 before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public PermissionTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Resolves three views in one pass: index 0 is the ConstraintLayout root, 1 becomes type,
      // and 2 is the View whose visibility follows IsLast.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PermissionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (com.torteren.app.utils.CustomFontTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.type.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Only these two ids are accepted; any other id leaves all state alone and returns false.
    if (15 == variableId) {
      setIsLast((Boolean) variable);
    }
    else if (21 == variableId) {
      setPermission((Permissions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsLast(@Nullable Boolean IsLast) {
    this.mIsLast = IsLast;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  public void setPermission(@Nullable Permissions Permission) {
    this.mPermission = Permission;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a setter call made during this pass sets
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean mIsLast = this.mIsLast;
    com.torteren.app.permission.model.Permissions mPermission = this.mPermission;
    boolean androidxDatabindingViewDataBindingSafeUnboxMIsLast = false;
    java.lang.String mPermissionName = null;

    // Mask 0x5 selects an IsLast change or a full invalidation. For example, after only setIsLast
    // the flags are 0x1, so 0x1 & 0x5 is nonzero while 0x1 & 0x6 is zero, and the text is left as
    // it is.
    if ((dirtyFlags & 0x5L) != 0) {

        	// A null IsLast keeps the default false, so the view stays visible.
        	if (mIsLast != null) {
        		// read androidx.databinding.ViewDataBinding.safeUnbox(IsLast)
        		androidxDatabindingViewDataBindingSafeUnboxMIsLast = androidx.databinding.ViewDataBinding.safeUnbox(mIsLast);
        	}
        if((dirtyFlags & 0x5L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxMIsLast) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // A null Permissions leaves the name null, which clears the text of type.
            if (mPermission != null) {
                // read com.torteren.app.permission.model.Permissions.getPermissionName()
                mPermissionName = mPermission.getPermissionName();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // True hides the view with GONE, so it takes no layout space; false or null shows it.
        this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMIsLast ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, mPermissionName);
    }
  }
}
