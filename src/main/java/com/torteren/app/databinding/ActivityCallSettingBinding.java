/*
 * Gives typed access to the views of the call setting layout and holds the two variables that
 * layout binds: a CallSettingViewModel for the values shown and an OptionSelectionInterface for
 * clicks. The concrete subclass fills the final view fields through the protected constructor and
 * implements the two abstract setters. Every static inflate and bind overload ends in a
 * ViewDataBinding call with R.layout.activity_call_setting, so the returned object only fits views
 * built from that layout.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.call.CallSettingViewModel;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityCallSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat callSwitch;

  @NonNull
  public final CardView card;

  @NonNull
  public final CustomFontTextView inputPhoneNumber;

  @NonNull
  public final CustomFontTextView inputPhoneValue;

  @NonNull
  public final CustomFontTextView textAdvanceSettings;

  @NonNull
  public final CustomFontTextView textAskOption;

  @NonNull
  public final CustomFontTextView textAskValue;

  @NonNull
  public final CustomFontTextView textAuto;

  @NonNull
  public final CustomFontTextView textAutoReply;

  @NonNull
  public final CustomFontTextView textCallInfo;

  @NonNull
  public final CustomFontTextView textCallMode;

  @NonNull
  public final CustomFontTextView textCallOption;

  @NonNull
  public final CustomFontTextView textCallTransfer;

  @NonNull
  public final CustomFontTextView textCallerId;

  @NonNull
  public final CustomFontTextView textCallerNumber;

  @NonNull
  public final CustomFontTextView textIncludeCall;

  @NonNull
  public final CustomFontTextView textIncomingCalls;

  @NonNull
  public final CustomFontTextView textIntegratedCall;

  @NonNull
  public final CustomFontTextView textMessageToCaller;

  @NonNull
  public final CustomFontTextView textMyPhone;

  @NonNull
  public final CustomFontTextView textOutbound;

  @NonNull
  public final CustomFontTextView textSelectIncoming;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Read back by getCallSettingViewModel; only the subclass setter writes it, so assign through
   * setCallSettingViewModel to get the dirty bits and rebind that refresh the texts.
   */
  @Bindable
  protected CallSettingViewModel mCallSettingViewModel;

  /**
   * The subclass reads this field at click time and skips the call when it is null, so it can be
   * set before or after the first binding pass.
   */
  @Bindable
  protected OptionSelectionInterface mOptionSelectionInterface;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount is the number of
   * observable slots the subclass tracks, and the subclass passes 5, one per observed view-model
   * value. Each view argument is stored as-is in the matching public final field, so argument
   * order must match the field list exactly.
   */
  protected ActivityCallSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat callSwitch, CardView card, CustomFontTextView inputPhoneNumber,
      CustomFontTextView inputPhoneValue, CustomFontTextView textAdvanceSettings,
      CustomFontTextView textAskOption, CustomFontTextView textAskValue, CustomFontTextView textAuto,
      CustomFontTextView textAutoReply, CustomFontTextView textCallInfo,
      CustomFontTextView textCallMode, CustomFontTextView textCallOption,
      CustomFontTextView textCallTransfer, CustomFontTextView textCallerId,
      CustomFontTextView textCallerNumber, CustomFontTextView textIncludeCall,
      CustomFontTextView textIncomingCalls, CustomFontTextView textIntegratedCall,
      CustomFontTextView textMessageToCaller, CustomFontTextView textMyPhone,
      CustomFontTextView textOutbound, CustomFontTextView textSelectIncoming, Toolbar toolBar,
      CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callSwitch = callSwitch;
    this.card = card;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputPhoneValue = inputPhoneValue;
    this.textAdvanceSettings = textAdvanceSettings;
    this.textAskOption = textAskOption;
    this.textAskValue = textAskValue;
    this.textAuto = textAuto;
    this.textAutoReply = textAutoReply;
    this.textCallInfo = textCallInfo;
    this.textCallMode = textCallMode;
    this.textCallOption = textCallOption;
    this.textCallTransfer = textCallTransfer;
    this.textCallerId = textCallerId;
    this.textCallerNumber = textCallerNumber;
    this.textIncludeCall = textIncludeCall;
    this.textIncomingCalls = textIncomingCalls;
    this.textIntegratedCall = textIntegratedCall;
    this.textMessageToCaller = textMessageToCaller;
    this.textMyPhone = textMyPhone;
    this.textOutbound = textOutbound;
    this.textSelectIncoming = textSelectIncoming;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract so the subclass can mark its dirty bits and schedule a rebind in addition to storing
   * the value; null is accepted and drops the observed fields on the next pass.
   */
  public abstract void setCallSettingViewModel(@Nullable CallSettingViewModel callSettingViewModel);

  @Nullable
  public CallSettingViewModel getCallSettingViewModel() {
    return mCallSettingViewModel;
  }

  /**
   * In the subclass, changing this value updates no text; only the click handlers read it.
   */
  public abstract void setOptionSelectionInterface(
      @Nullable OptionSelectionInterface optionSelectionInterface);

  @Nullable
  public OptionSelectionInterface getOptionSelectionInterface() {
    return mOptionSelectionInterface;
  }

  /**
   * Uses the default binding component; the inflated view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_call_setting and returns the binding made for
    // that layout, typed by the type argument.
    return ViewDataBinding.<ActivityCallSettingBinding>inflateInternal(inflater, R.layout.activity_call_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated unattached and its root gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallSettingBinding>inflateInternal(inflater, R.layout.activity_call_setting, null, false, component);
  }

  /**
   * Meant for a view already inflated from R.layout.activity_call_setting; uses the default
   * binding component.
   */
  public static ActivityCallSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, because the inherited bind
    // picks the binding class by the layout id.
    return (ActivityCallSettingBinding)bind(component, view, R.layout.activity_call_setting);
  }
}
