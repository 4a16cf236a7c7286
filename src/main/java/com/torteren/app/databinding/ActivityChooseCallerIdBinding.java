/*
 * Abstract data binding for the activity_choose_caller_id layout. It exposes the card, caller
 * list, toolbar and title views and holds two bindable variables, a ChooseCallerIdViewModel and a
 * CallerIdListAdapter. Their setters are left to a subclass, which pushes the values into the
 * views. The static inflate and bind methods pass R.layout.activity_choose_caller_id to
 * ViewDataBinding, using DataBindingUtil's default component when none is supplied. The getters
 * return only the last value set, or null before any set.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.ChooseCallerIdViewModel;
import com.torteren.app.newsettings.common.caller.CallerIdListAdapter;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityChooseCallerIdBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView listCallerId;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Filled by the subclass setter and returned by getChooseCallerIdViewModel.
   */
  @Bindable
  protected ChooseCallerIdViewModel mChooseCallerIdViewModel;

  @Bindable
  protected CallerIdListAdapter mCallerIdListAdapter;

  /**
   * The subclass resolves all four views before calling this, and _localFieldCount reserves its
   * observable listener slots.
   */
  protected ActivityChooseCallerIdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, RecyclerView listCallerId, Toolbar toolBar,
      CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.listCallerId = listCallerId;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setChooseCallerIdViewModel(
      @Nullable ChooseCallerIdViewModel chooseCallerIdViewModel);

  public abstract void setCallerIdListAdapter(@Nullable CallerIdListAdapter callerIdListAdapter);

  @Nullable
  public ChooseCallerIdViewModel getChooseCallerIdViewModel() {
    return mChooseCallerIdViewModel;
  }

  @Nullable
  public CallerIdListAdapter getCallerIdListAdapter() {
    return mCallerIdListAdapter;
  }

  @NonNull
  public static ActivityChooseCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseCallerIdBinding>inflateInternal(inflater, R.layout.activity_choose_caller_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned binding's root has no parent until the caller
    // attaches it.
    return ViewDataBinding.<ActivityChooseCallerIdBinding>inflateInternal(inflater, R.layout.activity_choose_caller_id, null, false, component);
  }

  public static ActivityChooseCallerIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseCallerIdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast relies
    // on that layout id.
    return (ActivityChooseCallerIdBinding)bind(component, view, R.layout.activity_choose_caller_id);
  }
}
