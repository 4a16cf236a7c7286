/*
 * Holds typed references to the views of the fragment_navigation_drawer layout, so callers can
 * reach them without doing their own id lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind finds each required child by id and passes them all, with the root,
 * to the private constructor. If any child is missing, bind throws a NullPointerException naming
 * that id, so a binding object only exists when every field holds a view. All fields are final and
 * set once, and the binding keeps no other state.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Implements ViewBinding so getRoot can hand the layout's root to whatever displays it; instances
 * come only from inflate or bind, because the constructor is private.
 */
public final class FragmentNavigationDrawerBinding implements ViewBinding {
  /**
   * The root of the bound layout, the same object bind received, cast to RelativeLayout; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields come in threes per entry: a text view, a LinearLayout named with an Ll suffix, and
   * an ImageView named as an unread icon. The ten entries are blocked number, conferencing,
   * contacts, fax, greeting, logout, messages, settings, support and voicemail. The remaining
   * fields cover the profile area, the powered-by area, the shadow layout, the spinner and the
   * account text views.
   */
  @NonNull
  public final CustomFontTextView blockedNumber;

  @NonNull
  public final LinearLayout blockedNumberLl;

  @NonNull
  public final ImageView blockedNumbersUnreadIcon;

  @NonNull
  public final CustomFontTextView conferencing;

  @NonNull
  public final LinearLayout conferencingLl;

  @NonNull
  public final ImageView conferencingUnreadIcon;

  @NonNull
  public final CustomFontTextView contacts;

  @NonNull
  public final LinearLayout contactsLl;

  @NonNull
  public final ImageView contactsUnreadIcon;

  @NonNull
  public final CustomFontTextView fax;

  @NonNull
  public final LinearLayout faxLl;

  @NonNull
  public final ImageView faxUnreadIcon;

  /**
   * Declared as a plain TextView, unlike the other entry labels; the view the layout holds under
   * greeting must be a TextView or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView greeting;

  @NonNull
  public final LinearLayout greetingLl;

  @NonNull
  public final ImageView greetingUnreadIcon;

  @NonNull
  public final ImageView imgPoweredBy;

  @NonNull
  public final CustomFontTextView logout;

  @NonNull
  public final LinearLayout logoutLl;

  @NonNull
  public final ImageView logoutUnreadIcon;

  @NonNull
  public final RelativeLayout lytPoweredBy;

  @NonNull
  public final LinearLayout messageLl;

  @NonNull
  public final CustomFontTextView messages;

  @NonNull
  public final ImageView messagesUnreadIcon;

  @NonNull
  public final RelativeLayout profileDetailLayout;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final CustomFontTextView settings;

  @NonNull
  public final LinearLayout settingsLl;

  @NonNull
  public final ImageView settingsUnreadIcon;

  @NonNull
  public final RelativeLayout shadowLyt;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final CustomFontTextView support;

  @NonNull
  public final LinearLayout supportLl;

  @NonNull
  public final ImageView supportUnreadIcon;

  @NonNull
  public final CustomFontTextView txtAccountNumber;

  @NonNull
  public final CustomFontTextView txtExtension;

  @NonNull
  public final CustomFontTextView txtUserName;

  @NonNull
  public final CustomFontTextView voicemail;

  @NonNull
  public final LinearLayout voicemailLl;

  @NonNull
  public final ImageView voicemailUnreadIcon;

  /**
   * Takes the views by position, so the argument order in bind's call must match this parameter
   * order. Twelve parameters are CustomFontTextView and several others share LinearLayout or
   * ImageView, so a swapped pair would still compile and put each view into the other's field.
   */
  private FragmentNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView blockedNumber, @NonNull LinearLayout blockedNumberLl,
      @NonNull ImageView blockedNumbersUnreadIcon, @NonNull CustomFontTextView conferencing,
      @NonNull LinearLayout conferencingLl, @NonNull ImageView conferencingUnreadIcon,
      @NonNull CustomFontTextView contacts, @NonNull LinearLayout contactsLl,
      @NonNull ImageView contactsUnreadIcon, @NonNull CustomFontTextView fax,
      @NonNull LinearLayout faxLl, @NonNull ImageView faxUnreadIcon, @NonNull TextView greeting,
      @NonNull LinearLayout greetingLl, @NonNull ImageView greetingUnreadIcon,
      @NonNull ImageView imgPoweredBy, @NonNull CustomFontTextView logout,
      @NonNull LinearLayout logoutLl, @NonNull ImageView logoutUnreadIcon,
      @NonNull RelativeLayout lytPoweredBy, @NonNull LinearLayout messageLl,
      @NonNull CustomFontTextView messages, @NonNull ImageView messagesUnreadIcon,
      @NonNull RelativeLayout profileDetailLayout, @NonNull RoundedImageView profileImage,
      @NonNull CustomFontTextView settings, @NonNull LinearLayout settingsLl,
      @NonNull ImageView settingsUnreadIcon, @NonNull RelativeLayout shadowLyt,
      @NonNull AppCompatSpinner spinner, @NonNull CustomFontTextView support,
      @NonNull LinearLayout supportLl, @NonNull ImageView supportUnreadIcon,
      @NonNull CustomFontTextView txtAccountNumber, @NonNull CustomFontTextView txtExtension,
      @NonNull CustomFontTextView txtUserName, @NonNull CustomFontTextView voicemail,
      @NonNull LinearLayout voicemailLl, @NonNull ImageView voicemailUnreadIcon) {
    this.rootView = rootView;
    this.blockedNumber = blockedNumber;
    this.blockedNumberLl = blockedNumberLl;
    this.blockedNumbersUnreadIcon = blockedNumbersUnreadIcon;
    this.conferencing = conferencing;
    this.conferencingLl = conferencingLl;
    this.conferencingUnreadIcon = conferencingUnreadIcon;
    this.contacts = contacts;
    this.contactsLl = contactsLl;
    this.contactsUnreadIcon = contactsUnreadIcon;
    this.fax = fax;
    this.faxLl = faxLl;
    this.faxUnreadIcon = faxUnreadIcon;
    this.greeting = greeting;
    this.greetingLl = greetingLl;
    this.greetingUnreadIcon = greetingUnreadIcon;
    this.imgPoweredBy = imgPoweredBy;
    this.logout = logout;
    this.logoutLl = logoutLl;
    this.logoutUnreadIcon = logoutUnreadIcon;
    this.lytPoweredBy = lytPoweredBy;
    this.messageLl = messageLl;
    this.messages = messages;
    this.messagesUnreadIcon = messagesUnreadIcon;
    this.profileDetailLayout = profileDetailLayout;
    this.profileImage = profileImage;
    this.settings = settings;
    this.settingsLl = settingsLl;
    this.settingsUnreadIcon = settingsUnreadIcon;
    this.shadowLyt = shadowLyt;
    this.spinner = spinner;
    this.support = support;
    this.supportLl = supportLl;
    this.supportUnreadIcon = supportUnreadIcon;
    this.txtAccountNumber = txtAccountNumber;
    this.txtExtension = txtExtension;
    this.txtUserName = txtUserName;
    this.voicemail = voicemail;
    this.voicemailLl = voicemailLl;
    this.voicemailUnreadIcon = voicemailUnreadIcon;
  }

  /**
   * Returns the root that bind was given: either the view inflate produced or the one a caller
   * passed to bind directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller then adds getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for that parent's type, while attaching is done by the explicit addView below. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so an inflated layout missing any required id throws here rather than
    // returning a partial binding.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The root must be a RelativeLayout and must contain
   * every id below, which are looked up in this fixed order; when several are missing, only the
   * first in that order is reported.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A labeled block: break skips the return at its end and lands on the error path, so control
    // reaches the code after the block only when a lookup came back null.
    missingId: {
      id = R.id.blocked_number;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of an unrelated class throws ClassCastException
      // instead of taking the null path.
      CustomFontTextView blockedNumber = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumber == null) {
        break missingId;
      }

      id = R.id.blocked_number_ll;
      LinearLayout blockedNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumberLl == null) {
        break missingId;
      }

      id = R.id.blocked_numbers_unread_icon;
      ImageView blockedNumbersUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumbersUnreadIcon == null) {
        break missingId;
      }

      id = R.id.conferencing;
      CustomFontTextView conferencing = ViewBindings.findChildViewById(rootView, id);
      if (conferencing == null) {
        break missingId;
      }

      id = R.id.conferencing_ll;
      LinearLayout conferencingLl = ViewBindings.findChildViewById(rootView, id);
      if (conferencingLl == null) {
        break missingId;
      }

      id = R.id.conferencing_unread_icon;
      ImageView conferencingUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (conferencingUnreadIcon == null) {
        break missingId;
      }

      id = R.id.contacts;
      CustomFontTextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_ll;
      LinearLayout contactsLl = ViewBindings.findChildViewById(rootView, id);
      if (contactsLl == null) {
        break missingId;
      }

      id = R.id.contacts_unread_icon;
      ImageView contactsUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsUnreadIcon == null) {
        break missingId;
      }

      id = R.id.fax;
      CustomFontTextView fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.fax_ll;
      LinearLayout faxLl = ViewBindings.findChildViewById(rootView, id);
      if (faxLl == null) {
        break missingId;
      }

      id = R.id.fax_unread_icon;
      ImageView faxUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (faxUnreadIcon == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.greeting_ll;
      LinearLayout greetingLl = ViewBindings.findChildViewById(rootView, id);
      if (greetingLl == null) {
        break missingId;
      }

      id = R.id.greeting_unread_icon;
      ImageView greetingUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (greetingUnreadIcon == null) {
        break missingId;
      }

      id = R.id.img_powered_by;
      ImageView imgPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (imgPoweredBy == null) {
        break missingId;
      }

      id = R.id.logout;
      CustomFontTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logout_ll;
      LinearLayout logoutLl = ViewBindings.findChildViewById(rootView, id);
      if (logoutLl == null) {
        break missingId;
      }

      id = R.id.logout_unread_icon;
      ImageView logoutUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutUnreadIcon == null) {
        break missingId;
      }

      id = R.id.lyt_powered_by;
      RelativeLayout lytPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (lytPoweredBy == null) {
        break missingId;
      }

      id = R.id.message_ll;
      LinearLayout messageLl = ViewBindings.findChildViewById(rootView, id);
      if (messageLl == null) {
        break missingId;
      }

      id = R.id.messages;
      CustomFontTextView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.messages_unread_icon;
      ImageView messagesUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (messagesUnreadIcon == null) {
        break missingId;
      }

      id = R.id.profile_detail_layout;
      RelativeLayout profileDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.settings;
      CustomFontTextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_ll;
      LinearLayout settingsLl = ViewBindings.findChildViewById(rootView, id);
      if (settingsLl == null) {
        break missingId;
      }

      id = R.id.settings_unread_icon;
      ImageView settingsUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnreadIcon == null) {
        break missingId;
      }

      id = R.id.shadow_lyt;
      RelativeLayout shadowLyt = ViewBindings.findChildViewById(rootView, id);
      if (shadowLyt == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.support;
      CustomFontTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.support_ll;
      LinearLayout supportLl = ViewBindings.findChildViewById(rootView, id);
      if (supportLl == null) {
        break missingId;
      }

      id = R.id.support_unread_icon;
      ImageView supportUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportUnreadIcon == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      CustomFontTextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtExtension;
      CustomFontTextView txtExtension = ViewBindings.findChildViewById(rootView, id);
      if (txtExtension == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      CustomFontTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.voicemail;
      CustomFontTextView voicemail = ViewBindings.findChildViewById(rootView, id);
      if (voicemail == null) {
        break missingId;
      }

      id = R.id.voicemail_ll;
      LinearLayout voicemailLl = ViewBindings.findChildViewById(rootView, id);
      if (voicemailLl == null) {
        break missingId;
      }

      id = R.id.voicemail_unread_icon;
      ImageView voicemailUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (voicemailUnreadIcon == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; this cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentNavigationDrawerBinding((RelativeLayout) rootView, blockedNumber,
          blockedNumberLl, blockedNumbersUnreadIcon, conferencing, conferencingLl,
          conferencingUnreadIcon, contacts, contactsLl, contactsUnreadIcon, fax, faxLl,
          faxUnreadIcon, greeting, greetingLl, greetingUnreadIcon, imgPoweredBy, logout, logoutLl,
          logoutUnreadIcon, lytPoweredBy, messageLl, messages, messagesUnreadIcon,
          profileDetailLayout, profileImage, settings, settingsLl, settingsUnreadIcon, shadowLyt,
          spinner, support, supportLl, supportUnreadIcon, txtAccountNumber, txtExtension,
          txtUserName, voicemail, voicemailLl, voicemailUnreadIcon);
    }
    // Converts the failing id into its full resource name in package:type/entry form, so for
    // blocked_number the message ends in id/blocked_number rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; the exception propagates out of bind
    // and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
