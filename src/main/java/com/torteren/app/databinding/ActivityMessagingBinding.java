/*
 * Gives typed, final access to the root and nineteen child views of the activity_messaging layout.
 * inflate creates the tree and passes its root to bind. bind fetches each view by id in a fixed
 * sequence and, only when all are present, hands them to the private constructor along with the
 * root cast to LinearLayout. A missing view ends the lookups early and raises an exception naming
 * that view, so a partly filled binding is never returned.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.Extra.ScrollableListview;
import com.torteren.app.R;
import com.torteren.app.UI.search.SearchBox;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityMessagingBinding implements ViewBinding {
  /**
   * Never looked up by id: bind casts the view it was given, so this is the same object the caller
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addContact;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText etDummy;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etPhone;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; only the id's presence is
   * checked.
   */
  @NonNull
  public final View invisibleview;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivInfo;

  /**
   * bind assigns the found view straight to this type, so a view with this id but another class
   * fails with ClassCastException in bind rather than being skipped.
   */
  @NonNull
  public final ScrollableListview llMessages;

  @NonNull
  public final LinearLayout llSendActions;

  @NonNull
  public final IndexableListView lvSearchResults;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final RelativeLayout searchWrapper;

  @NonNull
  public final SearchBox searchbox;

  @NonNull
  public final CardView sendLayout;

  @NonNull
  public final TextView toTxt;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type, so this order must match the call in bind exactly; a swap
   * would still compile.
   */
  private ActivityMessagingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addContact, @NonNull ImageButton btnSend, @NonNull CardView card,
      @NonNull EditText etDummy, @NonNull EditText etMessage, @NonNull EditText etPhone,
      @NonNull View invisibleview, @NonNull ImageView ivCall, @NonNull ImageView ivInfo,
      @NonNull ScrollableListview llMessages, @NonNull LinearLayout llSendActions,
      @NonNull IndexableListView lvSearchResults, @NonNull RelativeLayout rlNumber,
      @NonNull RelativeLayout searchWrapper, @NonNull SearchBox searchbox,
      @NonNull CardView sendLayout, @NonNull TextView toTxt, @NonNull Toolbar toolBar,
      @NonNull CustomFontTextView toolbarTitle) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.btnSend = btnSend;
    this.card = card;
    this.etDummy = etDummy;
    this.etMessage = etMessage;
    this.etPhone = etPhone;
    this.invisibleview = invisibleview;
    this.ivCall = ivCall;
    this.ivInfo = ivInfo;
    this.llMessages = llMessages;
    this.llSendActions = llSendActions;
    this.lvSearchResults = lvSearchResults;
    this.rlNumber = rlNumber;
    this.searchWrapper = searchWrapper;
    this.searchbox = searchbox;
    this.sendLayout = sendLayout;
    this.toTxt = toTxt;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build layout parameters
    // from it, while adding the view is done below. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break out of this labelled block skips the constructor and lands at the exception code
    // below, with id still holding the id that failed. Lookups stop at the first miss, so only one
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.add_contact;
      // findChildViewById searches the views under the root rather than the root itself, and
      // returns null when nothing there carries the id.
      ImageView addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.etDummy;
      EditText etDummy = ViewBindings.findChildViewById(rootView, id);
      if (etDummy == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.invisibleview;
      View invisibleview = ViewBindings.findChildViewById(rootView, id);
      if (invisibleview == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_messages;
      ScrollableListview llMessages = ViewBindings.findChildViewById(rootView, id);
      if (llMessages == null) {
        break missingId;
      }

      id = R.id.ll_send_actions;
      LinearLayout llSendActions = ViewBindings.findChildViewById(rootView, id);
      if (llSendActions == null) {
        break missingId;
      }

      id = R.id.lvSearchResults;
      IndexableListView lvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResults == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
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

      id = R.id.sendLayout;
      CardView sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.toTxt;
      TextView toTxt = ViewBindings.findChildViewById(rootView, id);
      if (toTxt == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor. ivCall and ivInfo, and the three EditText
      // values, share types, so swapping them would compile and silently bind the wrong views.
      return new ActivityMessagingBinding((LinearLayout) rootView, addContact, btnSend, card,
          etDummy, etMessage, etPhone, invisibleview, ivCall, ivInfo, llMessages, llSendActions,
          lvSearchResults, rlNumber, searchWrapper, searchbox, sendLayout, toTxt, toolBar,
          toolbarTitle);
    }
    // If et_phone was the first view absent, id is R.id.et_phone here, and getResourceName gives a
    // full name such as package:id/et_phone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
