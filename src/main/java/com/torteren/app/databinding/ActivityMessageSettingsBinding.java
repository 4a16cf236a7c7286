/*
 * Declares the abstract data-binding type for the activity_message_settings layout. It holds
 * twenty-seven already-located child views as public final fields, plus four bindable variables: a
 * view model and three action or callback objects. A concrete subclass supplies the variable
 * setters and, through the constructor, the views. This class only stores the views and passes the
 * binding component, root and local field count on to ViewDataBinding. The static inflate and bind
 * methods route to ViewDataBinding, using either DataBindingUtil's default component or one the
 * caller gives, and it inflates the layout or wraps a view and returns the matching binding.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.common.interfaces.SwitchAction;
import com.torteren.app.newsettings.message.MessageSettingViewModel;
import com.torteren.app.newsettings.message.MessageSettingsActions;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityMessageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView chervon;

  @NonNull
  public final ImageView chervon1;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final CustomFontTextView headerValue;

  @NonNull
  public final EditText messageDescText;

  @NonNull
  public final SwitchCompat messageSwitch;

  @NonNull
  public final CustomFontTextView subText;

  @NonNull
  public final CustomFontTextView subTextMessage;

  @NonNull
  public final CustomFontTextView textAuto;

  @NonNull
  public final CustomFontTextView textAutoReply;

  @NonNull
  public final CustomFontTextView textAutoReply1;

  @NonNull
  public final CustomFontTextView textIncomingMsg;

  @NonNull
  public final CustomFontTextView textIncomingMsgNotification;

  @NonNull
  public final CustomFontTextView textMessageToCaller;

  @NonNull
  public final CustomFontTextView textNotification;

  @NonNull
  public final CustomFontTextView textNotificationTone;

  @NonNull
  public final CustomFontTextView textNotificationToneValue;

  @NonNull
  public final CustomFontTextView textOutgoingCaller;

  @NonNull
  public final CustomFontTextView textReply;

  @NonNull
  public final CustomFontTextView textResetDesc;

  @NonNull
  public final CustomFontTextView textResetMessages;

  @NonNull
  public final CustomFontTextView textResetMessagesHead;

  @NonNull
  public final CustomFontTextView textSound;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @Bindable
  protected MessageSettingViewModel mMessageSettingViewModel;

  @Bindable
  protected SwitchAction mSwitchAction;

  @Bindable
  protected MessageSettingsActions mMessageSettingsActions;

  @Bindable
  protected OptionSelectionInterface mOptionSelectionInterface;

  /**
   * Receives views already found by the caller instead of looking them up itself. _localFieldCount
   * goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected ActivityMessageSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoSwitch, CardView card, ImageView chervon, ImageView chervon1,
      CustomFontTextView header, CustomFontTextView headerValue, EditText messageDescText,
      SwitchCompat messageSwitch, CustomFontTextView subText, CustomFontTextView subTextMessage,
      CustomFontTextView textAuto, CustomFontTextView textAutoReply,
      CustomFontTextView textAutoReply1, CustomFontTextView textIncomingMsg,
      CustomFontTextView textIncomingMsgNotification, CustomFontTextView textMessageToCaller,
      CustomFontTextView textNotification, CustomFontTextView textNotificationTone,
      CustomFontTextView textNotificationToneValue, CustomFontTextView textOutgoingCaller,
      CustomFontTextView textReply, CustomFontTextView textResetDesc,
      CustomFontTextView textResetMessages, CustomFontTextView textResetMessagesHead,
      CustomFontTextView textSound, Toolbar toolBar, CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSwitch = autoSwitch;
    this.card = card;
    this.chervon = chervon;
    this.chervon1 = chervon1;
    this.header = header;
    this.headerValue = headerValue;
    this.messageDescText = messageDescText;
    this.messageSwitch = messageSwitch;
    this.subText = subText;
    this.subTextMessage = subTextMessage;
    this.textAuto = textAuto;
    this.textAutoReply = textAutoReply;
    this.textAutoReply1 = textAutoReply1;
    this.textIncomingMsg = textIncomingMsg;
    this.textIncomingMsgNotification = textIncomingMsgNotification;
    this.textMessageToCaller = textMessageToCaller;
    this.textNotification = textNotification;
    this.textNotificationTone = textNotificationTone;
    this.textNotificationToneValue = textNotificationToneValue;
    this.textOutgoingCaller = textOutgoingCaller;
    this.textReply = textReply;
    this.textResetDesc = textResetDesc;
    this.textResetMessages = textResetMessages;
    this.textResetMessagesHead = textResetMessagesHead;
    this.textSound = textSound;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implemented by the subclass and accepts null; the layout reads the view model through this
   * variable.
   */
  public abstract void setMessageSettingViewModel(@Nullable MessageSettingViewModel messageSettingViewModel);

  /**
   * Returns the protected field directly, so it reflects whatever was last stored there, possibly
   * null.
   */
  @Nullable
  public MessageSettingViewModel getMessageSettingViewModel() {
    return mMessageSettingViewModel;
  }

  /**
   * Abstract like the other three variable setters; each one takes a nullable value.
   */
  public abstract void setSwitchAction(@Nullable SwitchAction switchAction);

  @Nullable
  public SwitchAction getSwitchAction() {
    return mSwitchAction;
  }

  public abstract void setMessageSettingsActions(@Nullable MessageSettingsActions messageSettingsActions);

  @Nullable
  public MessageSettingsActions getMessageSettingsActions() {
    return mMessageSettingsActions;
  }

  /**
   * Same pattern as the other variables: the setter is left to the subclass and the getter below
   * reads the stored field.
   */
  public abstract void setOptionSelectionInterface(
      @Nullable OptionSelectionInterface optionSelectionInterface);

  @Nullable
  public OptionSelectionInterface getOptionSelectionInterface() {
    return mOptionSelectionInterface;
  }

  /**
   * Uses DataBindingUtil's default component, so callers that never configure one still get a
   * working binding.
   */
  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_message_settings under root, honouring attachToRoot, and
    // returns the binding created for that layout. The explicit type argument types the result
    // without a cast.
    return ViewDataBinding.<ActivityMessageSettingsBinding>inflateInternal(inflater, R.layout.activity_message_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view gets no container layout params and stays
    // detached.
    return ViewDataBinding.<ActivityMessageSettingsBinding>inflateInternal(inflater, R.layout.activity_message_settings, null, false, component);
  }

  @NonNull
  public static ActivityMessageSettingsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result. The cast
    // relies on the view having been inflated from activity_message_settings.
    return (ActivityMessageSettingsBinding)bind(component, view, R.layout.activity_message_settings);
  }
}
