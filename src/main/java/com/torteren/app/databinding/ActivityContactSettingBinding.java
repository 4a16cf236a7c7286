/*
 * Declares the data-binding class for the activity_contact_setting layout, which has two bindable
 * variables: a ContactActionListeners and a ContactSettingViewModel. Unlike the view-binding
 * classes, it extends ViewDataBinding and receives its views directly through the constructor,
 * with no lookups by id. Its setters are abstract, so only a concrete subclass can store a
 * variable. Its getters return whatever that subclass last stored, or null before any set. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed by the layout id, and casts the
 * result to this class.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.contact.ContactActionListeners;
import com.torteren.app.newsettings.contact.ContactSettingViewModel;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityContactSettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar extensionContactProgress;

  @NonNull
  public final ImageView extensionContactSwitch;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageLast;

  @NonNull
  public final ProgressBar localContactProgress;

  @NonNull
  public final ImageView localContactSwitch;

  @NonNull
  public final CustomFontTextView textContacts;

  @NonNull
  public final CustomFontTextView textExtContact;

  @NonNull
  public final CustomFontTextView textFirstName;

  @NonNull
  public final CustomFontTextView textLastName;

  @NonNull
  public final CustomFontTextView textOrderContact;

  @NonNull
  public final CustomFontTextView textSyncLocal;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @Bindable
  protected ContactActionListeners mContactActionListeners;

  /**
   * Stays null until setContactSettingViewModel is called, so layout expressions and callers
   * reading it must allow for null.
   */
  @Bindable
  protected ContactSettingViewModel mContactSettingViewModel;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding. The view
   * fields are then stored exactly as given.
   */
  protected ActivityContactSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ProgressBar extensionContactProgress, ImageView extensionContactSwitch,
      ImageView imageFirst, ImageView imageLast, ProgressBar localContactProgress,
      ImageView localContactSwitch, CustomFontTextView textContacts, CustomFontTextView textExtContact,
      CustomFontTextView textFirstName, CustomFontTextView textLastName,
      CustomFontTextView textOrderContact, CustomFontTextView textSyncLocal, Toolbar toolBar,
      CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.extensionContactProgress = extensionContactProgress;
    this.extensionContactSwitch = extensionContactSwitch;
    this.imageFirst = imageFirst;
    this.imageLast = imageLast;
    this.localContactProgress = localContactProgress;
    this.localContactSwitch = localContactSwitch;
    this.textContacts = textContacts;
    this.textExtContact = textExtContact;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textOrderContact = textOrderContact;
    this.textSyncLocal = textSyncLocal;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so the stored value and any refresh of the views depend on the subclass's
   * implementation. Null is accepted.
   */
  public abstract void setContactActionListeners(@Nullable ContactActionListeners contactActionListeners);

  @Nullable
  public ContactActionListeners getContactActionListeners() {
    return mContactActionListeners;
  }

  /**
   * Abstract like the listener setter. Null is accepted and clears the model the getter returns.
   */
  public abstract void setContactSettingViewModel(
      @Nullable ContactSettingViewModel contactSettingViewModel);

  @Nullable
  public ContactSettingViewModel getContactSettingViewModel() {
    return mContactSettingViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil, which may be null if none was set.
   */
  @NonNull
  public static ActivityContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component instead of the default. With attachToRoot true,
   * the inflated tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the tree for activity_contact_setting and returns the library's
    // general binding type, which is narrowed here to this class.
    return (ActivityContactSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // params.
    return (ActivityContactSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_setting, null, false, component);
  }

  /**
   * Binds an existing view tree from this layout using the default component. This is the only
   * bind overload that is not deprecated.
   */
  public static ActivityContactSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of activity_contact_setting on this view. The cast
    // assumes the result is this class.
    return (ActivityContactSettingBinding)bind(component, view, R.layout.activity_contact_setting);
  }
}
