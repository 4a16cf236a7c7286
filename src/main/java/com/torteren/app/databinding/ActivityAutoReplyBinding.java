/*
 * Declares a typed holder for the auto-reply screen layout. It exposes nine of that layout's views
 * as final fields and three bindable variables: a view model, a switch callback and an
 * option-click callback. The setters for those variables are abstract, so a concrete subclass
 * stores them and rebinds. Every static inflate and bind path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_auto_reply, so
 * the returned object is tied to that layout. The getters only return the values the setters last
 * stored.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.autoreply.AutoReplyViewModel;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.common.interfaces.SwitchAction;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityAutoReplyBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final CardView card;

  @NonNull
  public final View div;

  @NonNull
  public final View div1;

  @NonNull
  public final EditText messageDescText;

  @NonNull
  public final CustomFontTextView messageText;

  @NonNull
  public final CustomFontTextView textReply;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Holds the last value passed to setAutoReplyViewModel, or null before any call. The subclass
   * reads it while binding views, so the getter always reflects the latest set call.
   */
  @Bindable
  protected AutoReplyViewModel mAutoReplyViewModel;

  /**
   * Holds the callback given to setSwitchAction. The subclass reads it when the switch is toggled,
   * not when binding views.
   */
  @Bindable
  protected SwitchAction mSwitchAction;

  /**
   * Holds the callback given to setOptionSelectionInterface. The subclass reads it when a click
   * arrives.
   */
  @Bindable
  protected OptionSelectionInterface mOptionSelectionInterface;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * tracking. The view arguments are already located views, stored once here and never replaced
   * afterwards.
   */
  protected ActivityAutoReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoSwitch, CardView card, View div, View div1, EditText messageDescText,
      CustomFontTextView messageText, CustomFontTextView textReply, Toolbar toolBar,
      CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSwitch = autoSwitch;
    this.card = card;
    this.div = div;
    this.div1 = div1;
    this.messageDescText = messageDescText;
    this.messageText = messageText;
    this.textReply = textReply;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * A null view model is accepted. In the subclass it leaves the bound views at their default
   * values: empty text, switch off and disabled.
   */
  public abstract void setAutoReplyViewModel(@Nullable AutoReplyViewModel autoReplyViewModel);

  @Nullable
  public AutoReplyViewModel getAutoReplyViewModel() {
    return mAutoReplyViewModel;
  }

  public abstract void setSwitchAction(@Nullable SwitchAction switchAction);

  @Nullable
  public SwitchAction getSwitchAction() {
    return mSwitchAction;
  }

  public abstract void setOptionSelectionInterface(
      @Nullable OptionSelectionInterface optionSelectionInterface);

  @Nullable
  public OptionSelectionInterface getOptionSelectionInterface() {
    return mOptionSelectionInterface;
  }

  /**
   * Uses the default binding component. root only supplies layout parameters unless attachToRoot
   * is true, in which case the inflated layout is also added to it.
   */
  @NonNull
  public static ActivityAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, with an explicit binding component.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked cast relies on R.layout.activity_auto_reply producing a binding of this type.
    // inflateInternal inflates that layout and returns the binding attached to the new views.
    return ViewDataBinding.<ActivityAutoReplyBinding>inflateInternal(inflater, R.layout.activity_auto_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #inflate(LayoutInflater)}, with an explicit binding component.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is left detached. The caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityAutoReplyBinding>inflateInternal(inflater, R.layout.activity_auto_reply, null, false, component);
  }

  @NonNull
  public static ActivityAutoReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #bind(View)}, with an explicit binding component.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityAutoReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated. The layout id is passed so the binding created
    // is the one registered for this layout.
    return (ActivityAutoReplyBinding)bind(component, view, R.layout.activity_auto_reply);
  }
}
