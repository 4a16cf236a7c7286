/*
 * Concrete binding that keeps the activity_call_transfer layout and its included layout_transfer
 * child in sync with three variables. Setters and observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the view model's isRemember and transferType
 * observables and forwards them, plus the two handlers, to the child binding. Flag bits: 0x1
 * isRemember changed, 0x2 transferType changed, 0x4 option handler, 0x8 view model, 0x10 switch
 * action, 0x20 full invalidation. Observable slots 0 and 1 hold the listeners on isRemember and
 * transferType.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torteren.app.R;
import com.torteren.app.newsettings.call.transfer.TransferViewModel;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.common.interfaces.SwitchAction;

public class ActivityCallTransferBindingImpl extends ActivityCallTransferBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five binding slots in all; slot 0 (the root) includes layout_transfer, whose binding is
    // stored at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_transfer"},
            new int[] {1},
            new int[] {R.layout.layout_transfer});
    // Maps view ids to binding indices 2 to 4, which the constructor casts into card, toolBar and
    // toolbarTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.toolBar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Nullable
  private final LayoutTransferBinding layoutTransfer;

  /**
   * Starts with every bit set so nothing counts as clean before the constructor's invalidateAll
   * replaces it with 0x20.
   */
  private long mDirtyFlags = -1;

  public ActivityCallTransferBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityCallTransferBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves observable slots 0 (isRemember) and 1 (transferType) for updateRegistration.
    super(bindingComponent, root, 2
          , (androidx.cardview.widget.CardView) bindings[2]
          , (androidx.appcompat.widget.Toolbar) bindings[3]
          , (com.torteren.app.utils.CustomFontTextView) bindings[4]
          );
    this.layoutTransfer = (LayoutTransferBinding) bindings[1];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.layoutTransfer);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the placeholder tag used to locate the root layout, and setRootTag then tags the root
    // so a later bind call finds this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so every value reaches the views once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask tested in executeBindings, so it forces all branches; the child
      // binding is invalidated as well.
      mDirtyFlags = 0x20L;
    }
    layoutTransfer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings stay pending while the included child still has work, even if this binding's flags
    // are clear.
    if (layoutTransfer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 20, 31 and 30 are the variable ids also passed to notifyPropertyChanged; any other id
    // returns false, and a value of the wrong type throws ClassCastException from the cast.
    if (20 == variableId) {
      setOptionSelectionInterface((com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface) variable);
    }
    else if (31 == variableId) {
      setTransferViewModel((com.torteren.app.newsettings.call.transfer.TransferViewModel) variable);
    }
    else if (30 == variableId) {
      setSwitchAction((com.torteren.app.newsettings.common.interfaces.SwitchAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOptionSelectionInterface(
      @Nullable OptionSelectionInterface OptionSelectionInterface) {
    // Stores the value, marks bit 0x4 under the lock, notifies property observers, then schedules
    // executeBindings; the transfer and switch setters follow the same order with 0x8 and 0x10.
    this.mOptionSelectionInterface = OptionSelectionInterface;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setTransferViewModel(@Nullable TransferViewModel TransferViewModel) {
    this.mTransferViewModel = TransferViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setSwitchAction(@Nullable SwitchAction SwitchAction) {
    this.mSwitchAction = SwitchAction;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutTransfer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so slot 0 is isRemember and slot 1 is
    // transferType.
    switch (localFieldId) {
      case 0 :
        return onChangeTransferViewModelIsRemember((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeTransferViewModelTransferType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTransferViewModelIsRemember(
      androidx.databinding.ObservableBoolean TransferViewModelIsRemember, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableBoolean reports from set, and true asks the
    // framework to rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTransferViewModelTransferType(
      androidx.databinding.ObservableField<java.lang.String> TransferViewModelTransferType,
      int fieldId) {
    // Same pattern for transferType, marking bit 0x2.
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
    // Flags are snapshotted and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean transferViewModelIsRememberGet = false;
    com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface optionSelectionInterface = mOptionSelectionInterface;
    com.torteren.app.newsettings.call.transfer.TransferViewModel transferViewModel = mTransferViewModel;
    com.torteren.app.newsettings.common.interfaces.SwitchAction switchAction = mSwitchAction;
    androidx.databinding.ObservableBoolean transferViewModelIsRemember = null;
    java.lang.String transferViewModelTransferTypeGet = null;
    // Each mask adds 0x20, so a full invalidation always re-sends both handlers to the child.
    long optionSelectionDirty = dirtyFlags & 0x24L;
    long switchActionDirty = dirtyFlags & 0x30L;
    androidx.databinding.ObservableField<java.lang.String> transferViewModelTransferType = null;

    // 0x2b is 0x20, 0x8, 0x2 and 0x1 together. Example: only isRemember changed, so the flags are
    // 0x1. That matches 0x2b and 0x29 but not 0x2a, so transferType is neither re-read nor
    // re-sent.
    if ((dirtyFlags & 0x2bL) != 0) {


      if ((dirtyFlags & 0x29L) != 0) {

          if (transferViewModel != null) {
            // read transferViewModel.isRemember
            transferViewModelIsRemember = transferViewModel.isRemember();
          }
          // Called even with null, so replacing the view model with null removes the listener from
          // the old observable.
          updateRegistration(0, transferViewModelIsRemember);


          // With no view model the child receives false here and a null selection below.
          if (transferViewModelIsRemember != null) {
            // read transferViewModel.isRemember.get()
            transferViewModelIsRememberGet = transferViewModelIsRemember.get();
          }
      }
      if ((dirtyFlags & 0x2aL) != 0) {

          if (transferViewModel != null) {
            // read transferViewModel.transferType
            transferViewModelTransferType = transferViewModel.getTransferType();
          }
          updateRegistration(1, transferViewModelTransferType);


          if (transferViewModelTransferType != null) {
            // read transferViewModel.transferType.get()
            transferViewModelTransferTypeGet = transferViewModelTransferType.get();
          }
      }
    }
    if (optionSelectionDirty != 0) {
      this.layoutTransfer.setOptionSelectionInterface(optionSelectionInterface);
    }
    if (switchActionDirty != 0) {
      this.layoutTransfer.setSwitchAction(switchAction);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      this.layoutTransfer.setSelected(transferViewModelTransferTypeGet);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.layoutTransfer.setIsRemember(transferViewModelIsRememberGet);
    }
    // Runs the child's pending bindings now, so the included views update in the same pass.
    executeBindingsOn(layoutTransfer);
  }
}
