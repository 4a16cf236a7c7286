/*
 * Declares the data-binding contract for the voicemail settings screen. It holds final references
 * to the card, chevron image, toolbar and text views, plus two bindable variables that layout
 * expressions can read: a VoicemailViewModel and an OptionSelectionInterface. The class is
 * abstract: the setters for both variables are left to a concrete subclass, while the getters
 * simply return the protected fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the activity_voicemail_settings layout id. DataBindingUtil's
 * default component is used unless a component is passed explicitly.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.voicemail.VoicemailViewModel;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityVoicemailSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView chervon1;

  @NonNull
  public final CustomFontTextView setTextToneHeader;

  @NonNull
  public final CustomFontTextView setTextToneHeaderValue;

  @NonNull
  public final CustomFontTextView setVoicemailHeader;

  @NonNull
  public final CustomFontTextView textNotificationTone;

  @NonNull
  public final CustomFontTextView textSetupVoicemail;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @NonNull
  public final CustomFontTextView voicemailSetupSubText;

  @NonNull
  public final CustomFontTextView voicemailSubText;

  @Bindable
  protected VoicemailViewModel mVoicemailViewModel;

  /**
   * This listener variable is exposed to the layout in the same way as the view model, and
   * getOptionSelectionInterface may likewise return null.
   */
  @Bindable
  protected OptionSelectionInterface mOptionSelectionInterface;

  /**
   * _bindingComponent, _root and _localFieldCount are forwarded unchanged to the ViewDataBinding
   * constructor. Each view argument is stored once in a final field and never reassigned.
   */
  protected ActivityVoicemailSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ImageView chervon1, CustomFontTextView setTextToneHeader,
      CustomFontTextView setTextToneHeaderValue, CustomFontTextView setVoicemailHeader,
      CustomFontTextView textNotificationTone, CustomFontTextView textSetupVoicemail, Toolbar toolBar,
      CustomFontTextView toolbarTitle, CustomFontTextView voicemailSetupSubText,
      CustomFontTextView voicemailSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.chervon1 = chervon1;
    this.setTextToneHeader = setTextToneHeader;
    this.setTextToneHeaderValue = setTextToneHeaderValue;
    this.setVoicemailHeader = setVoicemailHeader;
    this.textNotificationTone = textNotificationTone;
    this.textSetupVoicemail = textSetupVoicemail;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.voicemailSetupSubText = voicemailSetupSubText;
    this.voicemailSubText = voicemailSubText;
  }

  /**
   * This method is abstract: storing the model and refreshing the bound views is up to the
   * implementing subclass.
   */
  public abstract void setVoicemailViewModel(@Nullable VoicemailViewModel voicemailViewModel);

  @Nullable
  public VoicemailViewModel getVoicemailViewModel() {
    return mVoicemailViewModel;
  }

  /**
   * This method is abstract like setVoicemailViewModel, and it accepts null to clear the listener
   * variable.
   */
  public abstract void setOptionSelectionInterface(@Nullable OptionSelectionInterface optionSelectionInterface);

  @Nullable
  public OptionSelectionInterface getOptionSelectionInterface() {
    return mOptionSelectionInterface;
  }

  @NonNull
  public static ActivityVoicemailSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom one take the same path as the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoicemailSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoicemailSettingsBinding>inflateInternal(inflater, R.layout.activity_voicemail_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoicemailSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form delegates with the default component and ends up inflating with a null
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoicemailSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false matches inflating with no root, so the caller must attach
    // the returned root itself.
    return ViewDataBinding.<ActivityVoicemailSettingsBinding>inflateInternal(inflater, R.layout.activity_voicemail_settings, null, false, component);
  }

  @NonNull
  public static ActivityVoicemailSettingsBinding bind(@NonNull View view) {
    // This overload binds an already inflated view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoicemailSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type. ViewDataBinding.bind receives
    // the component, the view and that id to build the instance.
    return (ActivityVoicemailSettingsBinding)bind(component, view, R.layout.activity_voicemail_settings);
  }
}
