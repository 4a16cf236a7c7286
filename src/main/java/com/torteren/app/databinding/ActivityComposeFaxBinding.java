/*
 * Binds the compose-fax layout to typed view references. Either inflate method inflates
 * R.layout.activity_compose_fax and passes the root to bind. bind looks up each required child by
 * id and, only when every one is found, hands them all with the root to the private constructor.
 * The constructor stores each reference in a public final field, so callers reach views directly,
 * and getRoot returns the root for the caller to display. A missing view makes bind throw a
 * NullPointerException naming the id, so a layout that lacks any listed id never yields a binding.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteren.app.R;
import com.torteren.app.UI.search.SearchBox;

/**
 * Holds one reference per required view of the layout. Every field is resolved once in bind and
 * never reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityComposeFaxBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout. bind casts the root it receives to this type, so
   * the layout's top-level element must be a CoordinatorLayout or a subclass of it.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final Button addAttachment;

  @NonNull
  public final ImageView addContact;

  @NonNull
  public final ImageView addSendFromCallerId;

  @NonNull
  public final TextView attachment;

  @NonNull
  public final ImageView btnImageSelector;

  @NonNull
  public final ImageView cancelNewFax;

  @NonNull
  public final TextInputLayout confEmailContainer;

  @NonNull
  public final EditText etCC;

  @NonNull
  public final EditText etConfEmailContent;

  @NonNull
  public final TextInputEditText etFaxDid;

  @NonNull
  public final TextInputEditText etSendingFrom;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final EditText etxtFrom;

  @NonNull
  public final TextInputLayout faxContentContainer;

  @NonNull
  public final LinearLayout faxImageContainer;

  /**
   * Typed as plain View, so bind accepts any kind of widget under this id, and callers get only
   * the View methods without casting.
   */
  @NonNull
  public final View invisibleview;

  @NonNull
  public final LinearLayout llRecipents;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout rlCover;

  @NonNull
  public final LinearLayout rlFaxquality;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlMemo;

  @NonNull
  public final RelativeLayout rlSendingFromLyt;

  @NonNull
  public final RelativeLayout rlSubject;

  @NonNull
  public final RelativeLayout rlToCC;

  @NonNull
  public final RelativeLayout rlToLayout;

  @NonNull
  public final RelativeLayout searchWrapper;

  /**
   * Typed as the app's own SearchBox class. The layout must declare that view, or a subclass of
   * it, under this id; any other widget there makes the assignment in bind throw
   * ClassCastException rather than count as missing.
   */
  @NonNull
  public final SearchBox searchbox;

  @NonNull
  public final Button sendFax;

  @NonNull
  public final LinearLayout sendFaxToolbar;

  @NonNull
  public final TextInputLayout subjectContainer;

  /**
   * This is android.widget.Switch, not a Material or AppCompat switch, so the layout element under
   * this id must be that platform class or a subclass of it.
   */
  @NonNull
  public final Switch switchCoverLetter;

  @NonNull
  public final TextView txtCC;

  @NonNull
  public final TextView txtConfEmail;

  @NonNull
  public final TextInputEditText txtFaxContent;

  @NonNull
  public final TextView txtFaxQuality;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtFrom1;

  /**
   * Typed RadioButton, like txtLow and txtMedium below, so each of the three has a checked state
   * besides its text.
   */
  @NonNull
  public final RadioButton txtHigh;

  @NonNull
  public final RadioButton txtLow;

  @NonNull
  public final RadioButton txtMedium;

  @NonNull
  public final TextView txtSubject;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded. The
   * constructor only copies references. Its parameter order must match the argument order in
   * bind's single new call, because many neighbouring parameters share a type, such as the
   * EditText and RelativeLayout runs, and a swap there would still compile.
   */
  private ActivityComposeFaxBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull Button addAttachment, @NonNull ImageView addContact,
      @NonNull ImageView addSendFromCallerId, @NonNull TextView attachment,
      @NonNull ImageView btnImageSelector, @NonNull ImageView cancelNewFax,
      @NonNull TextInputLayout confEmailContainer, @NonNull EditText etCC,
      @NonNull EditText etConfEmailContent, @NonNull TextInputEditText etFaxDid,
      @NonNull TextInputEditText etSendingFrom, @NonNull EditText etSubject,
      @NonNull EditText etxtFrom, @NonNull TextInputLayout faxContentContainer,
      @NonNull LinearLayout faxImageContainer, @NonNull View invisibleview,
      @NonNull LinearLayout llRecipents, @NonNull ProgressBar loader, @NonNull LinearLayout rlCover,
      @NonNull LinearLayout rlFaxquality, @NonNull RelativeLayout rlFrom,
      @NonNull RelativeLayout rlMemo, @NonNull RelativeLayout rlSendingFromLyt,
      @NonNull RelativeLayout rlSubject, @NonNull RelativeLayout rlToCC,
      @NonNull RelativeLayout rlToLayout, @NonNull RelativeLayout searchWrapper,
      @NonNull SearchBox searchbox, @NonNull Button sendFax,
      @NonNull LinearLayout sendFaxToolbar, @NonNull TextInputLayout subjectContainer,
      @NonNull Switch switchCoverLetter, @NonNull TextView txtCC,
      @NonNull TextView txtConfEmail, @NonNull TextInputEditText txtFaxContent,
      @NonNull TextView txtFaxQuality, @NonNull TextView txtFrom, @NonNull TextView txtFrom1,
      @NonNull RadioButton txtHigh, @NonNull RadioButton txtLow, @NonNull RadioButton txtMedium,
      @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.addAttachment = addAttachment;
    this.addContact = addContact;
    this.addSendFromCallerId = addSendFromCallerId;
    this.attachment = attachment;
    this.btnImageSelector = btnImageSelector;
    this.cancelNewFax = cancelNewFax;
    this.confEmailContainer = confEmailContainer;
    this.etCC = etCC;
    this.etConfEmailContent = etConfEmailContent;
    this.etFaxDid = etFaxDid;
    this.etSendingFrom = etSendingFrom;
    this.etSubject = etSubject;
    this.etxtFrom = etxtFrom;
    this.faxContentContainer = faxContentContainer;
    this.faxImageContainer = faxImageContainer;
    this.invisibleview = invisibleview;
    this.llRecipents = llRecipents;
    this.loader = loader;
    this.rlCover = rlCover;
    this.rlFaxquality = rlFaxquality;
    this.rlFrom = rlFrom;
    this.rlMemo = rlMemo;
    this.rlSendingFromLyt = rlSendingFromLyt;
    this.rlSubject = rlSubject;
    this.rlToCC = rlToCC;
    this.rlToLayout = rlToLayout;
    this.searchWrapper = searchWrapper;
    this.searchbox = searchbox;
    this.sendFax = sendFax;
    this.sendFaxToolbar = sendFaxToolbar;
    this.subjectContainer = subjectContainer;
    this.switchCoverLetter = switchCoverLetter;
    this.txtCC = txtCC;
    this.txtConfEmail = txtConfEmail;
    this.txtFaxContent = txtFaxContent;
    this.txtFaxQuality = txtFaxQuality;
    this.txtFrom = txtFrom;
    this.txtFrom1 = txtFrom1;
    this.txtHigh = txtHigh;
    this.txtLow = txtLow;
    this.txtMedium = txtMedium;
    this.txtSubject = txtSubject;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, which for the inflate paths is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposeFaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent, the layout_ attributes on the
    // root element are not turned into layout params, so the container that later adds the root
    // decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeFaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving false lets the inflater build layout params for the root
    // from the parent's type, yet leaves the root detached. Attaching is done separately below, so
    // bind always receives the inflated root; inflate would return the parent instead if it
    // attached the root itself.
    View root = inflater.inflate(R.layout.activity_compose_fax, parent, false);
    // parent is marked nullable but must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one produced by inflate. Lookups run in the
   * fixed order below and stop at the first missing id, so a tree lacking several views reports
   * only the earliest one in this sequence.
   */
  @NonNull
  public static ActivityComposeFaxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break missingId skips the return and resumes after the block. Only a full pass through
    // every check reaches the return, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.add_attachment;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The result is cast to the declared variable type, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      Button addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        // Example: if add_attachment is absent, id still holds R.id.add_attachment here. If it
        // exists but add_contact is absent, the next check leaves with id set to R.id.add_contact.
        break missingId;
      }

      id = R.id.add_contact;
      ImageView addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.addSendFromCallerId;
      ImageView addSendFromCallerId = ViewBindings.findChildViewById(rootView, id);
      if (addSendFromCallerId == null) {
        break missingId;
      }

      id = R.id.attachment;
      TextView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.btnImageSelector;
      ImageView btnImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnImageSelector == null) {
        break missingId;
      }

      id = R.id.cancel_new_fax;
      ImageView cancelNewFax = ViewBindings.findChildViewById(rootView, id);
      if (cancelNewFax == null) {
        break missingId;
      }

      id = R.id.confEmailContainer;
      TextInputLayout confEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (confEmailContainer == null) {
        break missingId;
      }

      id = R.id.etCC;
      EditText etCC = ViewBindings.findChildViewById(rootView, id);
      if (etCC == null) {
        break missingId;
      }

      id = R.id.etConfEmailContent;
      EditText etConfEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (etConfEmailContent == null) {
        break missingId;
      }

      id = R.id.etFaxDid;
      TextInputEditText etFaxDid = ViewBindings.findChildViewById(rootView, id);
      if (etFaxDid == null) {
        break missingId;
      }

      id = R.id.etSendingFrom;
      TextInputEditText etSendingFrom = ViewBindings.findChildViewById(rootView, id);
      if (etSendingFrom == null) {
        break missingId;
      }

      id = R.id.et_subject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.etxtFrom;
      EditText etxtFrom = ViewBindings.findChildViewById(rootView, id);
      if (etxtFrom == null) {
        break missingId;
      }

      id = R.id.faxContentContainer;
      TextInputLayout faxContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (faxContentContainer == null) {
        break missingId;
      }

      id = R.id.faxImageContainer;
      LinearLayout faxImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (faxImageContainer == null) {
        break missingId;
      }

      id = R.id.invisibleview;
      View invisibleview = ViewBindings.findChildViewById(rootView, id);
      if (invisibleview == null) {
        break missingId;
      }

      id = R.id.llRecipents;
      LinearLayout llRecipents = ViewBindings.findChildViewById(rootView, id);
      if (llRecipents == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      LinearLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_faxquality;
      LinearLayout rlFaxquality = ViewBindings.findChildViewById(rootView, id);
      if (rlFaxquality == null) {
        break missingId;
      }

      id = R.id.rl_from;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rl_memo;
      RelativeLayout rlMemo = ViewBindings.findChildViewById(rootView, id);
      if (rlMemo == null) {
        break missingId;
      }

      id = R.id.rl_SendingFromLyt;
      RelativeLayout rlSendingFromLyt = ViewBindings.findChildViewById(rootView, id);
      if (rlSendingFromLyt == null) {
        break missingId;
      }

      id = R.id.rl_subject;
      RelativeLayout rlSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlSubject == null) {
        break missingId;
      }

      id = R.id.rl_ToCC;
      RelativeLayout rlToCC = ViewBindings.findChildViewById(rootView, id);
      if (rlToCC == null) {
        break missingId;
      }

      id = R.id.rl_ToLayout;
      RelativeLayout rlToLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlToLayout == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      RelativeLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.searchbox;
      SearchBox searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.send_fax;
      Button sendFax = ViewBindings.findChildViewById(rootView, id);
      if (sendFax == null) {
        break missingId;
      }

      id = R.id.send_fax_toolbar;
      LinearLayout sendFaxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sendFaxToolbar == null) {
        break missingId;
      }

      id = R.id.subjectContainer;
      TextInputLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.switchCoverLetter;
      Switch switchCoverLetter = ViewBindings.findChildViewById(rootView, id);
      if (switchCoverLetter == null) {
        break missingId;
      }

      id = R.id.txtCC;
      TextView txtCC = ViewBindings.findChildViewById(rootView, id);
      if (txtCC == null) {
        break missingId;
      }

      id = R.id.txtConfEmail;
      TextView txtConfEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtConfEmail == null) {
        break missingId;
      }

      id = R.id.txtFaxContent;
      TextInputEditText txtFaxContent = ViewBindings.findChildViewById(rootView, id);
      if (txtFaxContent == null) {
        break missingId;
      }

      id = R.id.txtFaxQuality;
      TextView txtFaxQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtFaxQuality == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom1 == null) {
        break missingId;
      }

      id = R.id.txtHigh;
      RadioButton txtHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh == null) {
        break missingId;
      }

      id = R.id.txtLow;
      RadioButton txtLow = ViewBindings.findChildViewById(rootView, id);
      if (txtLow == null) {
        break missingId;
      }

      id = R.id.txtMedium;
      RadioButton txtMedium = ViewBindings.findChildViewById(rootView, id);
      if (txtMedium == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActivityComposeFaxBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          addAttachment, addContact, addSendFromCallerId, attachment, btnImageSelector,
          cancelNewFax, confEmailContainer, etCC, etConfEmailContent, etFaxDid, etSendingFrom,
          etSubject, etxtFrom, faxContentContainer, faxImageContainer, invisibleview, llRecipents,
          loader, rlCover, rlFaxquality, rlFrom, rlMemo, rlSendingFromLyt, rlSubject, rlToCC,
          rlToLayout, searchWrapper, searchbox, sendFax, sendFaxToolbar, subjectContainer,
          switchCoverLetter, txtCC, txtConfEmail, txtFaxContent, txtFaxQuality, txtFrom, txtFrom1,
          txtHigh, txtLow, txtMedium, txtSubject);
    }
    // The resource name has the form package:type/entry, for example "com.torteren.app:id/send_fax",
    // so the message names the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception propagates out of bind and, through it, out of both inflate methods.
    // A layout without a listed id therefore fails at the point where the binding is created, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
