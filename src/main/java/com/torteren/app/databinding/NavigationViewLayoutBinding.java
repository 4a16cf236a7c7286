/*
 * Holds typed references to the views of the navigation_view_layout resource so callers can reach
 * each menu row, its icons and the header views without repeating id lookups. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or pass
 * an already inflated root straight to bind. bind walks the hierarchy once, looking up every
 * required child by id, and throws as soon as one is absent. A binding that is returned therefore
 * always has every field set. The fields are final and public, so the binding is read-only after
 * construction, and getRoot hands back the top-level ConstraintLayout.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The constructor is
 * private, so instances only come from bind, directly or through inflate.
 */
public final class NavigationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The blocked-list row is bound as five views: an arrow, an icon, a text label, a
   * ConstraintLayout container (blockedNumberLl) and an unread indicator. The configure, fax,
   * privacy and settings rows follow the same five-part pattern.
   */
  @NonNull
  public final ImageView blockedListArrow;

  @NonNull
  public final ImageView blockedListIcon;

  @NonNull
  public final CustomFontTextView blockedNumber;

  @NonNull
  public final ConstraintLayout blockedNumberLl;

  @NonNull
  public final ImageView blockedNumbersUnreadIcon;

  @NonNull
  public final CustomFontTextView configure;

  @NonNull
  public final ImageView configureArrow;

  @NonNull
  public final ImageView configureIcon;

  @NonNull
  public final ConstraintLayout configureLl;

  @NonNull
  public final ImageView configureUnreadIcon;

  /**
   * A CircularTextView from the app's own widget package. The binding only stores the reference;
   * its content is set by callers.
   */
  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final ImageView editProfileImgButton;

  @NonNull
  public final CustomFontTextView fax;

  @NonNull
  public final ImageView faxArrow;

  @NonNull
  public final ImageView faxIcon;

  @NonNull
  public final ConstraintLayout faxLl;

  @NonNull
  public final ImageView faxUnreadIcon;

  /**
   * The help row is bound without a text view of its own, only its arrow, icon, container and
   * unread indicator.
   */
  @NonNull
  public final ImageView helpArrow;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ConstraintLayout helpLl;

  @NonNull
  public final ImageView helpUnreadIcon;

  /**
   * The logout row has its text, icon, container and unread indicator but no arrow.
   */
  @NonNull
  public final CustomFontTextView logout;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ConstraintLayout logoutLl;

  @NonNull
  public final ImageView logoutUnreadIcon;

  @NonNull
  public final CustomFontTextView privacy;

  @NonNull
  public final ImageView privacyArrow;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final ConstraintLayout privacyLl;

  @NonNull
  public final ImageView privacyUnreadIcon;

  /**
   * A RoundedImageView from the makeramen library. Image loading is left to callers, since bind
   * only finds the view.
   */
  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final RelativeLayout rlContactlayout;

  @NonNull
  public final CustomFontTextView settings;

  @NonNull
  public final ImageView settingsArrow;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ConstraintLayout settingsLl;

  @NonNull
  public final ImageView settingsUnreadIcon;

  /**
   * The spinner's adapter and selection are not set here, so callers must supply them after
   * binding.
   */
  @NonNull
  public final AppCompatSpinner spinnerExtList;

  @NonNull
  public final CustomFontTextView support;

  /**
   * topLayout and rlContactlayout are RelativeLayouts in the header area, bound like the other
   * children and required to exist.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomFontTextView txtAccountNumber;

  @NonNull
  public final CustomFontTextView txtAppName;

  @NonNull
  public final CustomFontTextView txtExtensionName;

  @NonNull
  public final CustomFontTextView txtVersion;

  /**
   * Every argument has already been checked non-null by bind before this runs. The parameters
   * follow the same order as the field declarations. Adding a view means changing the field list,
   * this signature, the assignments and the constructor call in bind together.
   */
  private NavigationViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView blockedListArrow,
      @NonNull ImageView blockedListIcon, @NonNull CustomFontTextView blockedNumber,
      @NonNull ConstraintLayout blockedNumberLl, @NonNull ImageView blockedNumbersUnreadIcon,
      @NonNull CustomFontTextView configure, @NonNull ImageView configureArrow,
      @NonNull ImageView configureIcon, @NonNull ConstraintLayout configureLl,
      @NonNull ImageView configureUnreadIcon, @NonNull CircularTextView contactShortname,
      @NonNull ImageView editProfileImgButton, @NonNull CustomFontTextView fax,
      @NonNull ImageView faxArrow, @NonNull ImageView faxIcon, @NonNull ConstraintLayout faxLl,
      @NonNull ImageView faxUnreadIcon, @NonNull ImageView helpArrow, @NonNull ImageView helpIcon,
      @NonNull ConstraintLayout helpLl, @NonNull ImageView helpUnreadIcon,
      @NonNull CustomFontTextView logout, @NonNull ImageView logoutIcon,
      @NonNull ConstraintLayout logoutLl, @NonNull ImageView logoutUnreadIcon,
      @NonNull CustomFontTextView privacy, @NonNull ImageView privacyArrow,
      @NonNull ImageView privacyIcon, @NonNull ConstraintLayout privacyLl,
      @NonNull ImageView privacyUnreadIcon, @NonNull RoundedImageView profileImage,
      @NonNull RelativeLayout rlContactlayout, @NonNull CustomFontTextView settings,
      @NonNull ImageView settingsArrow, @NonNull ImageView settingsIcon,
      @NonNull ConstraintLayout settingsLl, @NonNull ImageView settingsUnreadIcon,
      @NonNull AppCompatSpinner spinnerExtList, @NonNull CustomFontTextView support,
      @NonNull RelativeLayout topLayout, @NonNull CustomFontTextView txtAccountNumber,
      @NonNull CustomFontTextView txtAppName, @NonNull CustomFontTextView txtExtensionName,
      @NonNull CustomFontTextView txtVersion) {
    // These are plain reference assignments; no view is modified, so building a binding has no
    // side effect on the hierarchy.
    this.rootView = rootView;
    this.backButton = backButton;
    this.blockedListArrow = blockedListArrow;
    this.blockedListIcon = blockedListIcon;
    this.blockedNumber = blockedNumber;
    this.blockedNumberLl = blockedNumberLl;
    this.blockedNumbersUnreadIcon = blockedNumbersUnreadIcon;
    this.configure = configure;
    this.configureArrow = configureArrow;
    this.configureIcon = configureIcon;
    this.configureLl = configureLl;
    this.configureUnreadIcon = configureUnreadIcon;
    this.contactShortname = contactShortname;
    this.editProfileImgButton = editProfileImgButton;
    this.fax = fax;
    this.faxArrow = faxArrow;
    this.faxIcon = faxIcon;
    this.faxLl = faxLl;
    this.faxUnreadIcon = faxUnreadIcon;
    this.helpArrow = helpArrow;
    this.helpIcon = helpIcon;
    this.helpLl = helpLl;
    this.helpUnreadIcon = helpUnreadIcon;
    this.logout = logout;
    this.logoutIcon = logoutIcon;
    this.logoutLl = logoutLl;
    this.logoutUnreadIcon = logoutUnreadIcon;
    this.privacy = privacy;
    this.privacyArrow = privacyArrow;
    this.privacyIcon = privacyIcon;
    this.privacyLl = privacyLl;
    this.privacyUnreadIcon = privacyUnreadIcon;
    this.profileImage = profileImage;
    this.rlContactlayout = rlContactlayout;
    this.settings = settings;
    this.settingsArrow = settingsArrow;
    this.settingsIcon = settingsIcon;
    this.settingsLl = settingsLl;
    this.settingsUnreadIcon = settingsUnreadIcon;
    this.spinnerExtList = spinnerExtList;
    this.support = support;
    this.topLayout = topLayout;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAppName = txtAppName;
    this.txtExtensionName = txtExtensionName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static NavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not turned into
    // LayoutParams until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets it build LayoutParams from the
    // root's XML attributes, and inflate returns the layout root itself rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.navigation_view_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in field order. It either returns a fully
   * populated binding or throws; there is no partial result.
   */
  @NonNull
  public static NavigationViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed.
    // For example, if the fax lookup returns null, id equals R.id.fax and later lookups such as
    // fax_arrow never run.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below rootView, and its generic result is inferred from the
      // local variable's type. A view of the wrong class under a matching id therefore surfaces as
      // a ClassCastException, not the missing-view message.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blocked_list_arrow;
      ImageView blockedListArrow = ViewBindings.findChildViewById(rootView, id);
      if (blockedListArrow == null) {
        break missingId;
      }

      id = R.id.blocked_list_icon;
      ImageView blockedListIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedListIcon == null) {
        break missingId;
      }

      id = R.id.blocked_number;
      CustomFontTextView blockedNumber = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumber == null) {
        break missingId;
      }

      id = R.id.blocked_number_ll;
      ConstraintLayout blockedNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumberLl == null) {
        break missingId;
      }

      id = R.id.blocked_numbers_unread_icon;
      ImageView blockedNumbersUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumbersUnreadIcon == null) {
        break missingId;
      }

      id = R.id.configure;
      CustomFontTextView configure = ViewBindings.findChildViewById(rootView, id);
      if (configure == null) {
        break missingId;
      }

      id = R.id.configure_arrow;
      ImageView configureArrow = ViewBindings.findChildViewById(rootView, id);
      if (configureArrow == null) {
        break missingId;
      }

      id = R.id.configure_icon;
      ImageView configureIcon = ViewBindings.findChildViewById(rootView, id);
      if (configureIcon == null) {
        break missingId;
      }

      id = R.id.configure_ll;
      ConstraintLayout configureLl = ViewBindings.findChildViewById(rootView, id);
      if (configureLl == null) {
        break missingId;
      }

      id = R.id.configure_unread_icon;
      ImageView configureUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (configureUnreadIcon == null) {
        break missingId;
      }

      // contactShortname must resolve to a CircularTextView. Any other class under this id fails
      // with a ClassCastException at this assignment.
      id = R.id.contact_shortname;
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.edit_profile_img_button;
      ImageView editProfileImgButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImgButton == null) {
        break missingId;
      }

      id = R.id.fax;
      CustomFontTextView fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.fax_arrow;
      ImageView faxArrow = ViewBindings.findChildViewById(rootView, id);
      if (faxArrow == null) {
        break missingId;
      }

      id = R.id.fax_icon;
      ImageView faxIcon = ViewBindings.findChildViewById(rootView, id);
      if (faxIcon == null) {
        break missingId;
      }

      id = R.id.fax_ll;
      ConstraintLayout faxLl = ViewBindings.findChildViewById(rootView, id);
      if (faxLl == null) {
        break missingId;
      }

      id = R.id.fax_unread_icon;
      ImageView faxUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (faxUnreadIcon == null) {
        break missingId;
      }

      id = R.id.help_arrow;
      ImageView helpArrow = ViewBindings.findChildViewById(rootView, id);
      if (helpArrow == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.help_ll;
      ConstraintLayout helpLl = ViewBindings.findChildViewById(rootView, id);
      if (helpLl == null) {
        break missingId;
      }

      id = R.id.help_unread_icon;
      ImageView helpUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpUnreadIcon == null) {
        break missingId;
      }

      id = R.id.logout;
      CustomFontTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.logout_ll;
      ConstraintLayout logoutLl = ViewBindings.findChildViewById(rootView, id);
      if (logoutLl == null) {
        break missingId;
      }

      id = R.id.logout_unread_icon;
      ImageView logoutUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutUnreadIcon == null) {
        break missingId;
      }

      id = R.id.privacy;
      CustomFontTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_arrow;
      ImageView privacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyArrow == null) {
        break missingId;
      }

      id = R.id.privacy_icon;
      ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_ll;
      ConstraintLayout privacyLl = ViewBindings.findChildViewById(rootView, id);
      if (privacyLl == null) {
        break missingId;
      }

      id = R.id.privacy_unread_icon;
      ImageView privacyUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyUnreadIcon == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The ids mix naming styles: rlContactlayout, spinnerExtList and txtAccountNumber sit
      // alongside snake_case ids like settings_arrow. Each must match the layout's android:id
      // exactly, while the field names stay camelCase either way.
      id = R.id.rlContactlayout;
      RelativeLayout rlContactlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContactlayout == null) {
        break missingId;
      }

      id = R.id.settings;
      CustomFontTextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_arrow;
      ImageView settingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_ll;
      ConstraintLayout settingsLl = ViewBindings.findChildViewById(rootView, id);
      if (settingsLl == null) {
        break missingId;
      }

      id = R.id.settings_unread_icon;
      ImageView settingsUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnreadIcon == null) {
        break missingId;
      }

      id = R.id.spinnerExtList;
      AppCompatSpinner spinnerExtList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExtList == null) {
        break missingId;
      }

      id = R.id.support;
      CustomFontTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      CustomFontTextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      CustomFontTextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtExtensionName;
      CustomFontTextView txtExtensionName = ViewBindings.findChildViewById(rootView, id);
      if (txtExtensionName == null) {
        break missingId;
      }

      // The txt_version id maps to the txtVersion field. This is the last check, so reaching the
      // return means every required view was found.
      id = R.id.txt_version;
      CustomFontTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass. A root of another class
      // throws a ClassCastException here instead of the missing-view exception.
      return new NavigationViewLayoutBinding((ConstraintLayout) rootView, backButton,
          blockedListArrow, blockedListIcon, blockedNumber, blockedNumberLl, blockedNumbersUnreadIcon,
          configure, configureArrow, configureIcon, configureLl, configureUnreadIcon,
          contactShortname, editProfileImgButton, fax, faxArrow, faxIcon, faxLl, faxUnreadIcon,
          helpArrow, helpIcon, helpLl, helpUnreadIcon, logout, logoutIcon, logoutLl,
          logoutUnreadIcon, privacy, privacyArrow, privacyIcon, privacyLl, privacyUnreadIcon,
          profileImage, rlContactlayout, settings, settingsArrow, settingsIcon, settingsLl,
          settingsUnreadIcon, spinnerExtList, support, topLayout, txtAccountNumber, txtAppName,
          txtExtensionName, txtVersion);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for example, a
    // missing fax view yields a name ending in :id/fax.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers need no try/catch. The message joins
    // the fixed prefix with the resource name, so a missing fax view reads as the prefix followed
    // by a name ending in :id/fax.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
