/*
 * Declares the data-binding class for layout_transfer, which has two option rows (attended and
 * blind, each with a container, an image, a title and a message), a remember row with a switch,
 * and three dividers. It also holds four bindable variables: a selected String, a Boolean remember
 * flag, an OptionSelectionInterface and a SwitchAction. The setters are abstract, so a concrete
 * subclass stores each value and decides how it reaches the views, and the getters return what was
 * stored. The static inflate and bind methods pass the layout ID to the data binding library and
 * cast the result to this type.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.common.interfaces.SwitchAction;

public abstract class LayoutTransferBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imgAttended;

  @NonNull
  public final ImageView imgBlind;

  @NonNull
  public final ConstraintLayout lytAttended;

  @NonNull
  public final ConstraintLayout lytBlind;

  @NonNull
  public final ConstraintLayout lytRemember;

  @NonNull
  public final SwitchCompat switchRemember;

  @NonNull
  public final TextView tvAttended;

  @NonNull
  public final TextView tvAttendedMsg;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvBlindMsg;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvRememberMsg;

  /**
   * Nullable; the subclass setter writes it, and getSelected returns the last value.
   */
  @Bindable
  protected String mSelected;

  /**
   * The flag is a boxed Boolean, so null, meaning nothing set yet, is distinct from false.
   */
  @Bindable
  protected Boolean mIsRemember;

  /**
   * Handlers are held like any other bindable variable, so the layout can reach them only after
   * the setter has supplied one.
   */
  @Bindable
  protected OptionSelectionInterface mOptionSelectionInterface;

  @Bindable
  protected SwitchAction mSwitchAction;

  /**
   * The fifteen views arrive in a fixed order from the subclass, which gets them from the
   * library's view mapping; this constructor stores them without checking.
   */
  protected LayoutTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, ImageView imgAttended, ImageView imgBlind,
      ConstraintLayout lytAttended, ConstraintLayout lytBlind, ConstraintLayout lytRemember,
      SwitchCompat switchRemember, TextView tvAttended, TextView tvAttendedMsg, TextView tvBlind,
      TextView tvBlindMsg, TextView tvRemember, TextView tvRememberMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imgAttended = imgAttended;
    this.imgBlind = imgBlind;
    this.lytAttended = lytAttended;
    this.lytBlind = lytBlind;
    this.lytRemember = lytRemember;
    this.switchRemember = switchRemember;
    this.tvAttended = tvAttended;
    this.tvAttendedMsg = tvAttendedMsg;
    this.tvBlind = tvBlind;
    this.tvBlindMsg = tvBlindMsg;
    this.tvRemember = tvRemember;
    this.tvRememberMsg = tvRememberMsg;
  }

  public abstract void setSelected(@Nullable String selected);

  @Nullable
  public String getSelected() {
    return mSelected;
  }

  public abstract void setIsRemember(@Nullable Boolean isRemember);

  @Nullable
  public Boolean getIsRemember() {
    return mIsRemember;
  }

  public abstract void setOptionSelectionInterface(@Nullable OptionSelectionInterface optionSelectionInterface);

  @Nullable
  public OptionSelectionInterface getOptionSelectionInterface() {
    return mOptionSelectionInterface;
  }

  public abstract void setSwitchAction(@Nullable SwitchAction switchAction);

  @Nullable
  public SwitchAction getSwitchAction() {
    return mSwitchAction;
  }

  @NonNull
  public static LayoutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; this overload and the one without a parent both lead to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransferBinding>inflateInternal(inflater, R.layout.layout_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTransferBinding>inflateInternal(inflater, R.layout.layout_transfer, null, false, component);
  }

  /**
   * Meant for a view already inflated from layout_transfer; binding uses the default component.
   */
  public static LayoutTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the layout ID, which this narrows to
    // LayoutTransferBinding.
    return (LayoutTransferBinding)bind(component, view, R.layout.layout_transfer);
  }
}
