/*
 * Holds typed references to the views of the call detail layout, so screen code can reach each
 * view through a field instead of looking it up by id again. Construction runs one way: an inflate
 * overload builds the view tree from R.layout.call_detail_activity and hands its root to bind.
 * bind finds every required child by id. It either throws a NullPointerException naming the first
 * id it could not find, or passes all the views to the private constructor. The root must be a
 * RelativeLayout, because bind casts it for both rootView and parentLyt, and every field is final,
 * so one instance describes one inflated tree.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Instances come only through bind, because the constructor is private, and bind constructs one
 * only after every child lookup has returned a view.
 */
public final class CallDetailActivityBinding implements ViewBinding {
  /**
   * Refers to the same object as parentLyt, since bind fills both from the root it was given, so a
   * change made through either reference shows through the other.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most public view fields are filled from the id whose name is the field name in snake_case,
   * here add_contact_lyt. The exceptions are progressBar, progressBarGreyLineLayout and seekBar,
   * whose ids keep camel-case parts, and parentLyt, which is not looked up at all.
   * findChildViewById returns a generic type that is cast at the assignment in bind. So the
   * declared class must be the layout element's class or a superclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout addContactLyt;

  @NonNull
  public final LinearLayout addExistingContactLyt;

  /**
   * Text fields typed as CustomFontTextView, such as this one, need the layout to declare that app
   * class or a subclass of it; a plain TextView in the XML would fail the cast in bind.
   */
  @NonNull
  public final CustomFontTextView addToContactsText;

  @NonNull
  public final CustomFontTextView addToExistingContactsText;

  @NonNull
  public final CustomFontTextView addressText;

  @NonNull
  public final LinearLayout basicCallDetailsLyt;

  @NonNull
  public final LinearLayout blockLyt;

  @NonNull
  public final CustomFontTextView blockText;

  /**
   * btnPlay and btnSpeaker are typed as ImageView, so any ImageView subclass in the layout
   * satisfies them, but only ImageView methods are reachable through these fields without a cast.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnSpeaker;

  @NonNull
  public final CustomFontTextView callDetail;

  @NonNull
  public final LinearLayout callDetailLyt;

  /**
   * The layout must use the androidx.appcompat Toolbar for call_detail_toolbar, because the
   * framework android.widget.Toolbar is a different class and would fail the cast in bind.
   */
  @NonNull
  public final Toolbar callDetailToolbar;

  @NonNull
  public final LinearLayout callLyt;

  @NonNull
  public final LinearLayout callOptionsLyt;

  @NonNull
  public final CustomFontTextView callText;

  @NonNull
  public final CustomFontTextView calledNumberText;

  @NonNull
  public final CustomFontTextView calledNumberTextStatic;

  /**
   * Typed as the androidx CardView, so the card_fraud_detail element must be that class or a
   * subclass; likewise cardProfileMain must be a FrameLayout and cardLastLayout a RelativeLayout.
   */
  @NonNull
  public final CardView cardFraudDetail;

  @NonNull
  public final RelativeLayout cardLastLayout;

  @NonNull
  public final LinearLayout cardNumberOption;

  @NonNull
  public final FrameLayout cardProfileMain;

  @NonNull
  public final LinearLayout categoryLyt;

  @NonNull
  public final CustomFontTextView categoryStatic;

  @NonNull
  public final CustomFontTextView categoryText;

  /**
   * Typed as RoundedImageView rather than ImageView, which gives callers that class's own methods
   * without a cast but ties the contact_image element in the layout to that class.
   */
  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final RelativeLayout contactImageLayout;

  @NonNull
  public final CustomFontTextView contactNameOrNumberText;

  @NonNull
  public final CustomFontTextView contactTypeMessageDetail;

  @NonNull
  public final LinearLayout deleteContactLyt;

  @NonNull
  public final CustomFontTextView deleteContactText;

  @NonNull
  public final CustomFontTextView durationText;

  @NonNull
  public final LinearLayout editContactLyt;

  @NonNull
  public final CustomFontTextView editContactsText;

  @NonNull
  public final LinearLayout favoriteLyt;

  @NonNull
  public final CustomFontTextView favoriteText;

  @NonNull
  public final ImageView imageCallResult;

  @NonNull
  public final ImageView imgBlock;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final LinearLayout listenCallRecordLyt;

  @NonNull
  public final LinearLayout messageLyt;

  @NonNull
  public final LinearLayout messagesContactsDetail;

  @NonNull
  public final LinearLayout mobileCalledLyt;

  @NonNull
  public final CustomFontTextView mobileRecent;

  @NonNull
  public final LinearLayout mobileRecentLyt;

  @NonNull
  public final CustomFontTextView mobileRecentText;

  @NonNull
  public final CustomFontTextView msgText;

  @NonNull
  public final LinearLayout numberFraudDetailLyt;

  @NonNull
  public final CustomFontTextView numberTextMessagesDetail;

  /**
   * Not filled by a child lookup: bind fills it by casting the root view, so it can never be the
   * reason for a missing-view failure and it equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLyt;

  @NonNull
  public final LinearLayout peopleReportedLyt;

  @NonNull
  public final CustomFontTextView peopleReportedStatic;

  @NonNull
  public final CustomFontTextView peopleReportedText;

  @NonNull
  public final RelativeLayout profileImageLayout;

  /**
   * progressBar and progressBarGreyLineLayout share the ProgressBar type, and tvTime and
   * tvTimeTotal share one text type. The compiler cannot notice either pair being swapped in the
   * constructor call, so their separate ids in bind are what keep the views apart.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarGreyLineLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final CustomFontTextView seperatorText;

  @NonNull
  public final CustomFontTextView timeText;

  @NonNull
  public final CustomFontTextView tvTime;

  @NonNull
  public final CustomFontTextView tvTimeTotal;

  @NonNull
  public final LinearLayout typeLyt;

  @NonNull
  public final CustomFontTextView typeStatic;

  @NonNull
  public final CustomFontTextView typeText;

  @NonNull
  public final CustomFontTextView weFoundTxt;

  @NonNull
  public final CustomFontTextView yesterdayTodayTommorrowText;

  /**
   * Takes every view as a positional argument, in the same order as the field declarations. Long
   * runs of neighbouring parameters share a type, for example the CustomFontTextView arguments. So
   * adding, removing or reordering a view means editing the field list, this signature, the
   * assignments and the call in bind together, or two views can be crossed without any compile
   * error.
   */
  private CallDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addContactLyt, @NonNull LinearLayout addExistingContactLyt,
      @NonNull CustomFontTextView addToContactsText,
      @NonNull CustomFontTextView addToExistingContactsText,
      @NonNull CustomFontTextView addressText, @NonNull LinearLayout basicCallDetailsLyt,
      @NonNull LinearLayout blockLyt, @NonNull CustomFontTextView blockText,
      @NonNull ImageView btnPlay, @NonNull ImageView btnSpeaker,
      @NonNull CustomFontTextView callDetail, @NonNull LinearLayout callDetailLyt,
      @NonNull Toolbar callDetailToolbar, @NonNull LinearLayout callLyt,
      @NonNull LinearLayout callOptionsLyt, @NonNull CustomFontTextView callText,
      @NonNull CustomFontTextView calledNumberText,
      @NonNull CustomFontTextView calledNumberTextStatic, @NonNull CardView cardFraudDetail,
      @NonNull RelativeLayout cardLastLayout, @NonNull LinearLayout cardNumberOption,
      @NonNull FrameLayout cardProfileMain, @NonNull LinearLayout categoryLyt,
      @NonNull CustomFontTextView categoryStatic, @NonNull CustomFontTextView categoryText,
      @NonNull RoundedImageView contactImage, @NonNull RelativeLayout contactImageLayout,
      @NonNull CustomFontTextView contactNameOrNumberText,
      @NonNull CustomFontTextView contactTypeMessageDetail,
      @NonNull LinearLayout deleteContactLyt, @NonNull CustomFontTextView deleteContactText,
      @NonNull CustomFontTextView durationText, @NonNull LinearLayout editContactLyt,
      @NonNull CustomFontTextView editContactsText, @NonNull LinearLayout favoriteLyt,
      @NonNull CustomFontTextView favoriteText, @NonNull ImageView imageCallResult,
      @NonNull ImageView imgBlock, @NonNull ImageView imgCall, @NonNull ImageView imgFavourite,
      @NonNull ImageView imgMsg, @NonNull LinearLayout listenCallRecordLyt,
      @NonNull LinearLayout messageLyt, @NonNull LinearLayout messagesContactsDetail,
      @NonNull LinearLayout mobileCalledLyt, @NonNull CustomFontTextView mobileRecent,
      @NonNull LinearLayout mobileRecentLyt, @NonNull CustomFontTextView mobileRecentText,
      @NonNull CustomFontTextView msgText, @NonNull LinearLayout numberFraudDetailLyt,
      @NonNull CustomFontTextView numberTextMessagesDetail, @NonNull RelativeLayout parentLyt,
      @NonNull LinearLayout peopleReportedLyt,
      @NonNull CustomFontTextView peopleReportedStatic,
      @NonNull CustomFontTextView peopleReportedText,
      @NonNull RelativeLayout profileImageLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarGreyLineLayout, @NonNull SeekBar seekBar,
      @NonNull CustomFontTextView seperatorText, @NonNull CustomFontTextView timeText,
      @NonNull CustomFontTextView tvTime, @NonNull CustomFontTextView tvTimeTotal,
      @NonNull LinearLayout typeLyt, @NonNull CustomFontTextView typeStatic,
      @NonNull CustomFontTextView typeText, @NonNull CustomFontTextView weFoundTxt,
      @NonNull CustomFontTextView yesterdayTodayTommorrowText) {
    // One-to-one stores with no checks of their own; all null checks happen in bind before this
    // runs, and because the fields are final these are the only writes they ever receive.
    this.rootView = rootView;
    this.addContactLyt = addContactLyt;
    this.addExistingContactLyt = addExistingContactLyt;
    this.addToContactsText = addToContactsText;
    this.addToExistingContactsText = addToExistingContactsText;
    this.addressText = addressText;
    this.basicCallDetailsLyt = basicCallDetailsLyt;
    this.blockLyt = blockLyt;
    this.blockText = blockText;
    this.btnPlay = btnPlay;
    this.btnSpeaker = btnSpeaker;
    this.callDetail = callDetail;
    this.callDetailLyt = callDetailLyt;
    this.callDetailToolbar = callDetailToolbar;
    this.callLyt = callLyt;
    this.callOptionsLyt = callOptionsLyt;
    this.callText = callText;
    this.calledNumberText = calledNumberText;
    this.calledNumberTextStatic = calledNumberTextStatic;
    this.cardFraudDetail = cardFraudDetail;
    this.cardLastLayout = cardLastLayout;
    this.cardNumberOption = cardNumberOption;
    this.cardProfileMain = cardProfileMain;
    this.categoryLyt = categoryLyt;
    this.categoryStatic = categoryStatic;
    this.categoryText = categoryText;
    this.contactImage = contactImage;
    this.contactImageLayout = contactImageLayout;
    this.contactNameOrNumberText = contactNameOrNumberText;
    this.contactTypeMessageDetail = contactTypeMessageDetail;
    this.deleteContactLyt = deleteContactLyt;
    this.deleteContactText = deleteContactText;
    this.durationText = durationText;
    this.editContactLyt = editContactLyt;
    this.editContactsText = editContactsText;
    this.favoriteLyt = favoriteLyt;
    this.favoriteText = favoriteText;
    this.imageCallResult = imageCallResult;
    this.imgBlock = imgBlock;
    this.imgCall = imgCall;
    this.imgFavourite = imgFavourite;
    this.imgMsg = imgMsg;
    this.listenCallRecordLyt = listenCallRecordLyt;
    this.messageLyt = messageLyt;
    this.messagesContactsDetail = messagesContactsDetail;
    this.mobileCalledLyt = mobileCalledLyt;
    this.mobileRecent = mobileRecent;
    this.mobileRecentLyt = mobileRecentLyt;
    this.mobileRecentText = mobileRecentText;
    this.msgText = msgText;
    this.numberFraudDetailLyt = numberFraudDetailLyt;
    this.numberTextMessagesDetail = numberTextMessagesDetail;
    this.parentLyt = parentLyt;
    this.peopleReportedLyt = peopleReportedLyt;
    this.peopleReportedStatic = peopleReportedStatic;
    this.peopleReportedText = peopleReportedText;
    this.profileImageLayout = profileImageLayout;
    this.progressBar = progressBar;
    this.progressBarGreyLineLayout = progressBarGreyLineLayout;
    this.seekBar = seekBar;
    this.seperatorText = seperatorText;
    this.timeText = timeText;
    this.tvTime = tvTime;
    this.tvTimeTotal = tvTimeTotal;
    this.typeLyt = typeLyt;
    this.typeStatic = typeStatic;
    this.typeText = typeText;
    this.weFoundTxt = weFoundTxt;
    this.yesterdayTodayTommorrowText = yesterdayTodayTommorrowText;
  }

  /**
   * Returns the root stored at construction, which is the view bind received. The return type is
   * narrowed from the interface's View to RelativeLayout, so callers can use RelativeLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has no parent from which to build LayoutParams for
   * the root element, so the root's layout_ attributes from the XML are not applied at this point.
   */
  @NonNull
  public static CallDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against an optional parent. When attachToParent is true, parent must be non-null,
   * since it is dereferenced by addView. When it is false, the parent only supplies LayoutParams
   * for the root, and the caller decides where the view goes.
   */
  @NonNull
  public static CallDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater returns the
    // parent, not the new view, when it attaches itself. Inflating detached keeps root pointing at
    // the layout's own top view, which bind must cast to RelativeLayout.
    View root = inflater.inflate(R.layout.call_detail_activity, parent, false);
    // Adding the view by hand after inflation gives the same tree as letting the inflater attach
    // it; addView with one argument places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here. So when attachToParent is true and a required view is missing,
    // the exception arrives after the view has already been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, either one from inflate or one set up
   * elsewhere. rootView must be a RelativeLayout, and every required child must sit beneath it.
   * The result keeps direct references and does not follow later changes to the tree, such as a
   * view being removed.
   */
  @NonNull
  public static CallDetailActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported.
    int id;
    // The labeled block gives every failed check one way out, a single break to the shared error
    // path after the block. A full pass ends at the return inside the block, so the code after the
    // block runs only on failure.
    missingId: {
      // Example: if add_contact_lyt is found but add_existing_contact_lyt is not, the second check
      // breaks while id equals R.id.add_existing_contact_lyt, and the error message names that id;
      // none of the later lookups run.
      id = R.id.add_contact_lyt;
      // findChildViewById searches only the views beneath rootView, not rootView itself, and
      // returns null when none carries this id; null is the only failure these checks test for.
      LinearLayout addContactLyt = ViewBindings.findChildViewById(rootView, id);
      if (addContactLyt == null) {
        break missingId;
      }

      id = R.id.add_existing_contact_lyt;
      LinearLayout addExistingContactLyt = ViewBindings.findChildViewById(rootView, id);
      if (addExistingContactLyt == null) {
        break missingId;
      }

      id = R.id.add_to_contacts_text;
      CustomFontTextView addToContactsText = ViewBindings.findChildViewById(rootView, id);
      if (addToContactsText == null) {
        break missingId;
      }

      id = R.id.add_to_existing_contacts_text;
      CustomFontTextView addToExistingContactsText = ViewBindings.findChildViewById(rootView, id);
      if (addToExistingContactsText == null) {
        break missingId;
      }

      id = R.id.address_text;
      CustomFontTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.basic_call_details_lyt;
      LinearLayout basicCallDetailsLyt = ViewBindings.findChildViewById(rootView, id);
      if (basicCallDetailsLyt == null) {
        break missingId;
      }

      id = R.id.block_lyt;
      LinearLayout blockLyt = ViewBindings.findChildViewById(rootView, id);
      if (blockLyt == null) {
        break missingId;
      }

      id = R.id.block_text;
      CustomFontTextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.call_detail;
      CustomFontTextView callDetail = ViewBindings.findChildViewById(rootView, id);
      if (callDetail == null) {
        break missingId;
      }

      id = R.id.call_detail_lyt;
      LinearLayout callDetailLyt = ViewBindings.findChildViewById(rootView, id);
      if (callDetailLyt == null) {
        break missingId;
      }

      id = R.id.call_detail_toolbar;
      Toolbar callDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (callDetailToolbar == null) {
        break missingId;
      }

      id = R.id.call_lyt;
      LinearLayout callLyt = ViewBindings.findChildViewById(rootView, id);
      if (callLyt == null) {
        break missingId;
      }

      id = R.id.call_options_lyt;
      LinearLayout callOptionsLyt = ViewBindings.findChildViewById(rootView, id);
      if (callOptionsLyt == null) {
        break missingId;
      }

      id = R.id.call_text;
      CustomFontTextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.called_number_text;
      CustomFontTextView calledNumberText = ViewBindings.findChildViewById(rootView, id);
      if (calledNumberText == null) {
        break missingId;
      }

      id = R.id.called_number_text_static;
      CustomFontTextView calledNumberTextStatic = ViewBindings.findChildViewById(rootView, id);
      if (calledNumberTextStatic == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so when several views are
      // missing, the reported id is the one whose field name comes first alphabetically.
      id = R.id.card_fraud_detail;
      CardView cardFraudDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardFraudDetail == null) {
        break missingId;
      }

      id = R.id.card_last_layout;
      RelativeLayout cardLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLastLayout == null) {
        break missingId;
      }

      id = R.id.card_number_option;
      LinearLayout cardNumberOption = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberOption == null) {
        break missingId;
      }

      id = R.id.card_profile_main;
      FrameLayout cardProfileMain = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileMain == null) {
        break missingId;
      }

      id = R.id.category_lyt;
      LinearLayout categoryLyt = ViewBindings.findChildViewById(rootView, id);
      if (categoryLyt == null) {
        break missingId;
      }

      id = R.id.category_static;
      CustomFontTextView categoryStatic = ViewBindings.findChildViewById(rootView, id);
      if (categoryStatic == null) {
        break missingId;
      }

      id = R.id.category_text;
      CustomFontTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_image_layout;
      RelativeLayout contactImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactImageLayout == null) {
        break missingId;
      }

      id = R.id.contact_name_or_number_text;
      CustomFontTextView contactNameOrNumberText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameOrNumberText == null) {
        break missingId;
      }

      id = R.id.contact_type_message_detail;
      CustomFontTextView contactTypeMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeMessageDetail == null) {
        break missingId;
      }

      id = R.id.delete_contact_lyt;
      LinearLayout deleteContactLyt = ViewBindings.findChildViewById(rootView, id);
      if (deleteContactLyt == null) {
        break missingId;
      }

      id = R.id.delete_contact_text;
      CustomFontTextView deleteContactText = ViewBindings.findChildViewById(rootView, id);
      if (deleteContactText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      CustomFontTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.edit_contact_lyt;
      LinearLayout editContactLyt = ViewBindings.findChildViewById(rootView, id);
      if (editContactLyt == null) {
        break missingId;
      }

      id = R.id.edit_contacts_text;
      CustomFontTextView editContactsText = ViewBindings.findChildViewById(rootView, id);
      if (editContactsText == null) {
        break missingId;
      }

      id = R.id.favorite_lyt;
      LinearLayout favoriteLyt = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLyt == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      CustomFontTextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.image_call_result;
      ImageView imageCallResult = ViewBindings.findChildViewById(rootView, id);
      if (imageCallResult == null) {
        break missingId;
      }

      id = R.id.img_block;
      ImageView imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.listen_call_record_lyt;
      LinearLayout listenCallRecordLyt = ViewBindings.findChildViewById(rootView, id);
      if (listenCallRecordLyt == null) {
        break missingId;
      }

      id = R.id.message_lyt;
      LinearLayout messageLyt = ViewBindings.findChildViewById(rootView, id);
      if (messageLyt == null) {
        break missingId;
      }

      id = R.id.messages_contacts_detail;
      LinearLayout messagesContactsDetail = ViewBindings.findChildViewById(rootView, id);
      if (messagesContactsDetail == null) {
        break missingId;
      }

      id = R.id.mobile_called_lyt;
      LinearLayout mobileCalledLyt = ViewBindings.findChildViewById(rootView, id);
      if (mobileCalledLyt == null) {
        break missingId;
      }

      id = R.id.mobile_recent;
      CustomFontTextView mobileRecent = ViewBindings.findChildViewById(rootView, id);
      if (mobileRecent == null) {
        break missingId;
      }

      id = R.id.mobile_recent_lyt;
      LinearLayout mobileRecentLyt = ViewBindings.findChildViewById(rootView, id);
      if (mobileRecentLyt == null) {
        break missingId;
      }

      id = R.id.mobile_recent_text;
      CustomFontTextView mobileRecentText = ViewBindings.findChildViewById(rootView, id);
      if (mobileRecentText == null) {
        break missingId;
      }

      id = R.id.msg_text;
      CustomFontTextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.number_fraud_detail_lyt;
      LinearLayout numberFraudDetailLyt = ViewBindings.findChildViewById(rootView, id);
      if (numberFraudDetailLyt == null) {
        break missingId;
      }

      id = R.id.number_text_messages_detail;
      CustomFontTextView numberTextMessagesDetail = ViewBindings.findChildViewById(rootView, id);
      if (numberTextMessagesDetail == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookups never examine the root
      // itself. If the root is a ViewGroup but not a RelativeLayout, this line throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout parentLyt = (RelativeLayout) rootView;

      id = R.id.people_reported_lyt;
      LinearLayout peopleReportedLyt = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportedLyt == null) {
        break missingId;
      }

      id = R.id.people_reported_static;
      CustomFontTextView peopleReportedStatic = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportedStatic == null) {
        break missingId;
      }

      id = R.id.people_reported_text;
      CustomFontTextView peopleReportedText = ViewBindings.findChildViewById(rootView, id);
      if (peopleReportedText == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      RelativeLayout profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }

      // This id and seekBar below keep camel case in the layout, unlike the snake_case ids around
      // them, so they must be renamed in the XML and here together.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar_grey_line_layout;
      ProgressBar progressBarGreyLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGreyLineLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seperator_text;
      CustomFontTextView seperatorText = ViewBindings.findChildViewById(rootView, id);
      if (seperatorText == null) {
        break missingId;
      }

      id = R.id.time_text;
      CustomFontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      CustomFontTextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.type_lyt;
      LinearLayout typeLyt = ViewBindings.findChildViewById(rootView, id);
      if (typeLyt == null) {
        break missingId;
      }

      id = R.id.type_static;
      CustomFontTextView typeStatic = ViewBindings.findChildViewById(rootView, id);
      if (typeStatic == null) {
        break missingId;
      }

      id = R.id.type_text;
      CustomFontTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.we_found_txt;
      CustomFontTextView weFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (weFoundTxt == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every required child was found. A new
      // required view needs its own lookup-and-break step in this block and a slot in the
      // constructor call.
      id = R.id.yesterday_today_tommorrow_text;
      CustomFontTextView yesterdayTodayTommorrowText = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayTodayTommorrowText == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, while parentLyt already holds the earlier
      // cast of the same object, so both fields end up referring to one view.
      return new CallDetailActivityBinding((RelativeLayout) rootView, addContactLyt,
          addExistingContactLyt, addToContactsText, addToExistingContactsText, addressText,
          basicCallDetailsLyt, blockLyt, blockText, btnPlay, btnSpeaker, callDetail,
          callDetailLyt, callDetailToolbar, callLyt, callOptionsLyt, callText, calledNumberText,
          calledNumberTextStatic, cardFraudDetail, cardLastLayout, cardNumberOption,
          cardProfileMain, categoryLyt, categoryStatic, categoryText, contactImage,
          contactImageLayout, contactNameOrNumberText, contactTypeMessageDetail, deleteContactLyt,
          deleteContactText, durationText, editContactLyt, editContactsText, favoriteLyt,
          favoriteText, imageCallResult, imgBlock, imgCall, imgFavourite, imgMsg,
          listenCallRecordLyt, messageLyt, messagesContactsDetail, mobileCalledLyt, mobileRecent,
          mobileRecentLyt, mobileRecentText, msgText, numberFraudDetailLyt,
          numberTextMessagesDetail, parentLyt, peopleReportedLyt, peopleReportedStatic,
          peopleReportedText, profileImageLayout, progressBar, progressBarGreyLineLayout, seekBar,
          seperatorText, timeText, tvTime, tvTimeTotal, typeLyt, typeStatic, typeText, weFoundTxt,
          yesterdayTodayTommorrowText);
    }
    // Runs only after a break, with id still holding the failed lookup's id. getResourceName turns
    // that integer into a readable package:type/entry name, for example one ending in id/btn_play.
    // It would itself throw Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null return; a caller that wants to
    // recover from a layout missing a view has to catch this around bind or either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
