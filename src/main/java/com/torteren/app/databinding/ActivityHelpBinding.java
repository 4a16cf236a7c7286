/*
 * Declares the help screen's binding: the four views of R.layout.activity_help as final fields,
 * plus a view model and a list adapter as bindable variables whose setters a subclass supplies.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * activity_help layout id, and the result is cast to this type. The getters return the last value
 * set, and null before any setter has run.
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
import com.torteren.app.help.HelpListAdapter;
import com.torteren.app.help.HelpViewModel;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView helpList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Written only through the subclass's setter, which also marks the binding dirty and requests a
   * rebind; assigning the field directly would skip both.
   */
  @Bindable
  protected HelpViewModel mHelpViewModel;

  @Bindable
  protected HelpListAdapter mHelpAdapter;

  /**
   * Receives views already looked up from the layout; the local field count is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, RecyclerView helpList, Toolbar toolBar, CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.helpList = helpList;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setHelpViewModel(@Nullable HelpViewModel helpViewModel);

  @Nullable
  public HelpViewModel getHelpViewModel() {
    return mHelpViewModel;
  }

  public abstract void setHelpAdapter(@Nullable HelpListAdapter helpAdapter);

  @Nullable
  public HelpListAdapter getHelpAdapter() {
    return mHelpAdapter;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached (root null, attachToRoot false), so the caller
    // has to add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_help layout, since that layout
    // id is what the lookup uses.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
