/*
 * Abstract data binding for the activity_call_transfer layout. It exposes the card, toolbar and
 * title views, and holds three bindable variables: an option-selection handler, a transfer view
 * model and a switch action. A subclass implements the setters and pushes these values into the
 * views when bindings execute. The static inflate and bind methods pass
 * R.layout.activity_call_transfer to ViewDataBinding. When no component is given they use
 * DataBindingUtil's default component. The getters only return the last value passed to a setter.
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

import com.torteren.app.R;
import com.torteren.app.newsettings.call.transfer.TransferViewModel;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.common.interfaces.SwitchAction;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityCallTransferBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Written by the subclass setter and read back by getOptionSelectionInterface; null until a
   * value is set.
   */
  @Bindable
  protected OptionSelectionInterface mOptionSelectionInterface;

  @Bindable
  protected TransferViewModel mTransferViewModel;

  @Bindable
  protected SwitchAction mSwitchAction;

  /**
   * The views arrive already resolved by the subclass, and _localFieldCount tells ViewDataBinding
   * how many observable registration slots to reserve.
   */
  protected ActivityCallTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, Toolbar toolBar, CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setOptionSelectionInterface(
      @Nullable OptionSelectionInterface optionSelectionInterface);

  public abstract void setTransferViewModel(@Nullable TransferViewModel transferViewModel);

  public abstract void setSwitchAction(@Nullable SwitchAction switchAction);

  @Nullable
  public TransferViewModel getTransferViewModel() {
    return mTransferViewModel;
  }

  @Nullable
  public OptionSelectionInterface getOptionSelectionInterface() {
    return mOptionSelectionInterface;
  }

  @Nullable
  public SwitchAction getSwitchAction() {
    return mSwitchAction;
  }

  @NonNull
  public static ActivityCallTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves like the four-argument form when no
    // custom component is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is built from R.layout.activity_call_transfer, and the binding for that layout is
    // returned with root and attachToRoot applied as in a normal inflate.
    return ViewDataBinding.<ActivityCallTransferBinding>inflateInternal(inflater, R.layout.activity_call_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityCallTransferBinding>inflateInternal(inflater, R.layout.activity_call_transfer, null, false, component);
  }

  public static ActivityCallTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view of this layout; the cast assumes the view was
    // inflated from R.layout.activity_call_transfer.
    return (ActivityCallTransferBinding)bind(component, view, R.layout.activity_call_transfer);
  }
}
