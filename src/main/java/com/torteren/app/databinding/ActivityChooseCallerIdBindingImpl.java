/*
 * Concrete binding that keeps the caller-id chooser screen in sync with its view model and list
 * adapter. Setters and observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the view model's title and listCallerIds observables and passes them,
 * with the adapter, to the list and title views. Flag bits: 0x1 title changed, 0x2 list changed,
 * 0x4 view model, 0x8 adapter, 0x10 full invalidation. Observable slot 0 watches the title and
 * slot 1 watches the list.
 */
package com.torteren.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.ChooseCallerIdViewModel;
import com.torteren.app.newsettings.common.caller.CallerIdListAdapter;

public class ActivityChooseCallerIdBindingImpl extends ActivityChooseCallerIdBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; index 0 is the root, and indices 1 and 2 (title and list) are found by
    // their binding tags, not through this id map.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.toolBar, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1;

  public ActivityChooseCallerIdBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityChooseCallerIdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
          , (androidx.cardview.widget.CardView) bindings[3]
          , (androidx.recyclerview.widget.RecyclerView) bindings[2]
          , (androidx.appcompat.widget.Toolbar) bindings[4]
          , (com.torteren.app.utils.CustomFontTextView) bindings[1]
          );
    // Clears the binding tags used to locate the list, root and title during mapBindings, and
    // setRootTag then ties the root to this binding.
    this.listCallerId.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 appears in every mask in executeBindings, so the next pass re-reads and re-applies
      // everything.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // No child bindings here, so only this binding's own flags decide.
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
    // Id 5 sets the view model and id 4 the adapter; any other id returns false, and a value of
    // the wrong type throws ClassCastException.
    if (5 == variableId) {
      setChooseCallerIdViewModel((com.torteren.app.newsettings.common.ChooseCallerIdViewModel) variable);
    }
    else if (4 == variableId) {
      setCallerIdListAdapter((com.torteren.app.newsettings.common.caller.CallerIdListAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChooseCallerIdViewModel(
      @Nullable ChooseCallerIdViewModel ChooseCallerIdViewModel) {
    // Stores the value, marks 0x4 under the lock, notifies observers with id 5, then schedules a
    // rebind; the adapter setter does the same with 0x8 and id 4.
    this.mChooseCallerIdViewModel = ChooseCallerIdViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setCallerIdListAdapter(@Nullable CallerIdListAdapter CallerIdListAdapter) {
    this.mCallerIdListAdapter = CallerIdListAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateRegistration: 0 for title, 1 for listCallerIds.
    switch (localFieldId) {
      case 0 :
        return onChangeChooseCallerIdViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeChooseCallerIdViewModelListCallerIds((androidx.databinding.ObservableField<java.util.List<com.torteren.app.model.CallerIdData>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChooseCallerIdViewModelTitle(
      androidx.databinding.ObservableField<java.lang.String> ChooseCallerIdViewModelTitle,
      int fieldId) {
    // Only fieldId 0, the whole-value change from ObservableField.set, marks the title dirty and
    // triggers a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChooseCallerIdViewModelListCallerIds(
      androidx.databinding.ObservableField<java.util.List<com.torteren.app.model.CallerIdData>> ChooseCallerIdViewModelListCallerIds,
      int fieldId) {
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
    // Flags are snapshotted and cleared atomically, so changes made during this pass are kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String chooseCallerIdViewModelTitleGet = null;
    com.torteren.app.newsettings.common.ChooseCallerIdViewModel chooseCallerIdViewModel = mChooseCallerIdViewModel;
    com.torteren.app.newsettings.common.caller.CallerIdListAdapter callerIdListAdapter = mCallerIdListAdapter;
    androidx.databinding.ObservableField<java.util.List<com.torteren.app.model.CallerIdData>> chooseCallerIdViewModelListCallerIds = null;
    java.util.List<com.torteren.app.model.CallerIdData> chooseCallerIdViewModelListCallerIdsGet = null;
    androidx.databinding.ObservableField<java.lang.String> chooseCallerIdViewModelTitle = null;

    // 0x17 covers invalidation, view model, list and title, so a change to the adapter alone skips
    // all view model reads. Example: after setCallerIdListAdapter the flags are 0x8; 0x17, 0x16
    // and 0x15 all miss, and only the 0x18 branch runs.
    if ((dirtyFlags & 0x17L) != 0) {


      if ((dirtyFlags & 0x15L) != 0) {

          if (chooseCallerIdViewModel != null) {
            // read chooseCallerIdViewModel.title
            chooseCallerIdViewModelTitle = chooseCallerIdViewModel.getTitle();
          }
          // Called with null too, so clearing the view model drops the old title listener.
          updateRegistration(0, chooseCallerIdViewModelTitle);


          if (chooseCallerIdViewModelTitle != null) {
            // read chooseCallerIdViewModel.title.get()
            chooseCallerIdViewModelTitleGet = chooseCallerIdViewModelTitle.get();
          }
      }
      if ((dirtyFlags & 0x16L) != 0) {

          if (chooseCallerIdViewModel != null) {
            // read chooseCallerIdViewModel.listCallerIds
            chooseCallerIdViewModelListCallerIds = chooseCallerIdViewModel.getListCallerIds();
          }
          updateRegistration(1, chooseCallerIdViewModelListCallerIds);


          if (chooseCallerIdViewModelListCallerIds != null) {
            // read chooseCallerIdViewModel.listCallerIds.get()
            chooseCallerIdViewModelListCallerIdsGet = chooseCallerIdViewModelListCallerIds.get();
          }
      }
    }
    // On a full pass the adapter is applied before the list data, because both masks contain 0x10
    // and this branch comes first.
    if ((dirtyFlags & 0x18L) != 0) {
      com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.listCallerId, callerIdListAdapter);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      com.torteren.app.core.BindingAdapterClass.setRecyclerViewProperties(this.listCallerId, chooseCallerIdViewModelListCallerIdsGet);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // The title is set to null when the view model or its title field is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, chooseCallerIdViewModelTitleGet);
    }
  }
}
