/*
 * Provides typed access to the activity_mms_history layout, whose ConstraintLayout root holds
 * compose controls, a message list, a contact search area and send-to rows. inflate creates the
 * tree and passes its root to bind. bind fetches twenty-seven views by id beneath the root and
 * binds the included search box through its own binding class. The object is constructed only once
 * every lookup succeeds. The root is exposed twice, privately through getRoot and publicly as the
 * rootView field, and both are set to the same object.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.google.android.material.chip.ChipGroup;
import com.torteren.app.R;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.utils.CustomFontTextView;
import com.torteren.emoji_library.Helper.EmojiconEditText;

public final class ActivityMmsHistoryBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; both end up holding
   * the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView attachmentButton;

  @NonNull
  public final ConstraintLayout bottomLyt;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipGroupHorizontalView;

  @NonNull
  public final ConstraintLayout createLayout;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final IndexableListView lvSearchResults;

  @NonNull
  public final EmojiconEditText messageEdittext;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RelativeLayout rlSendTo;

  /**
   * Not found by id. bind casts its own argument for this field, because the id lookup only
   * searches below the root and would never return the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMessagesHistory;

  /**
   * Holds the binding produced by SearchContactsMmsComposeBinding.bind from the included view, so
   * callers reach the search box's inner views through it rather than through a raw View.
   */
  @NonNull
  public final SearchContactsMmsComposeBinding searchBox;

  @NonNull
  public final RelativeLayout sendToLyt;

  @NonNull
  public final RelativeLayout sendToNumberLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView tempView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final CustomFontTextView tvFromCallerId;

  @NonNull
  public final CustomFontTextView tvSendTo;

  @NonNull
  public final CustomFontTextView tvSendToNumber;

  @NonNull
  public final RelativeLayout wholeComposeLyt;

  @NonNull
  public final RelativeLayout wholeContactsListLyt;

  /**
   * Takes the root twice, as rootView_ first and as rootView seventeenth. bind passes the same
   * object in both places, so the two fields never differ.
   */
  private ActivityMmsHistoryBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView attachmentButton, @NonNull ConstraintLayout bottomLyt,
      @NonNull ImageView cameraButton, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipGroupHorizontalView,
      @NonNull ConstraintLayout createLayout, @NonNull ImageView defaultImage,
      @NonNull ImageView emojiButton, @NonNull View lineDivider,
      @NonNull IndexableListView lvSearchResults, @NonNull EmojiconEditText messageEdittext,
      @NonNull ProgressBar progressCircular, @NonNull RecordButton recordButton,
      @NonNull RecordView recordView, @NonNull RelativeLayout rlSendTo,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMessagesHistory,
      @NonNull SearchContactsMmsComposeBinding searchBox, @NonNull RelativeLayout sendToLyt,
      @NonNull RelativeLayout sendToNumberLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomFontTextView tempView, @NonNull Toolbar toolbarView,
      @NonNull CustomFontTextView tvFromCallerId, @NonNull CustomFontTextView tvSendTo,
      @NonNull CustomFontTextView tvSendToNumber, @NonNull RelativeLayout wholeComposeLyt,
      @NonNull RelativeLayout wholeContactsListLyt) {
    this.rootView_ = rootView_;
    this.attachmentButton = attachmentButton;
    this.bottomLyt = bottomLyt;
    this.cameraButton = cameraButton;
    this.chipGroup = chipGroup;
    this.chipGroupHorizontalView = chipGroupHorizontalView;
    this.createLayout = createLayout;
    this.defaultImage = defaultImage;
    this.emojiButton = emojiButton;
    this.lineDivider = lineDivider;
    this.lvSearchResults = lvSearchResults;
    this.messageEdittext = messageEdittext;
    this.progressCircular = progressCircular;
    this.recordButton = recordButton;
    this.recordView = recordView;
    this.rlSendTo = rlSendTo;
    this.rootView = rootView;
    this.rvMessagesHistory = rvMessagesHistory;
    this.searchBox = searchBox;
    this.sendToLyt = sendToLyt;
    this.sendToNumberLayout = sendToNumberLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tempView = tempView;
    this.toolbarView = toolbarView;
    this.tvFromCallerId = tvFromCallerId;
    this.tvSendTo = tvSendTo;
    this.tvSendToNumber = tvSendToNumber;
    this.wholeComposeLyt = wholeComposeLyt;
    this.wholeContactsListLyt = wholeContactsListLyt;
  }

  /**
   * Returns the private root, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMmsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation, and the view is
    // attached separately below. attachToParent set to true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_mms_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every break below jumps past the return to the exception code, leaving id at the lookup that
    // failed. The lookups run in a fixed sequence, so if both camera_button and emoji_button are
    // absent, only camera_button is reported.
    missingId: {
      id = R.id.attachment_button;
      // A found view is assigned straight to its declared type, so a view with this id but another
      // class raises ClassCastException here instead of breaking out.
      ImageView attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.bottom_lyt;
      ConstraintLayout bottomLyt = ViewBindings.findChildViewById(rootView, id);
      if (bottomLyt == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupHorizontalView;
      HorizontalScrollView chipGroupHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupHorizontalView == null) {
        break missingId;
      }

      id = R.id.create_layout;
      ConstraintLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.default_image;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.lvSearchResults;
      IndexableListView lvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResults == null) {
        break missingId;
      }

      id = R.id.message_edittext;
      EmojiconEditText messageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rl_send_to;
      RelativeLayout rlSendTo = ViewBindings.findChildViewById(rootView, id);
      if (rlSendTo == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than looked up by id. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, after the earlier lookups have
      // already passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_messages_history;
      RecyclerView rvMessagesHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMessagesHistory == null) {
        break missingId;
      }

      id = R.id.search_box;
      // Fetched as a plain View and then handed to SearchContactsMmsComposeBinding.bind. Any
      // exception from that call passes out of this bind unchanged rather than through the message
      // below.
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      SearchContactsMmsComposeBinding binding_searchBox = SearchContactsMmsComposeBinding.bind(searchBox);

      id = R.id.send_to_lyt;
      RelativeLayout sendToLyt = ViewBindings.findChildViewById(rootView, id);
      if (sendToLyt == null) {
        break missingId;
      }

      id = R.id.send_to_number_layout;
      RelativeLayout sendToNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendToNumberLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.temp_view;
      CustomFontTextView tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvFromCallerId;
      CustomFontTextView tvFromCallerId = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCallerId == null) {
        break missingId;
      }

      id = R.id.tv_send_to;
      CustomFontTextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.tv_send_to_number;
      CustomFontTextView tvSendToNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToNumber == null) {
        break missingId;
      }

      id = R.id.whole_compose_lyt;
      RelativeLayout wholeComposeLyt = ViewBindings.findChildViewById(rootView, id);
      if (wholeComposeLyt == null) {
        break missingId;
      }

      id = R.id.whole_contactsList_lyt;
      RelativeLayout wholeContactsListLyt = ViewBindings.findChildViewById(rootView, id);
      if (wholeContactsListLyt == null) {
        break missingId;
      }

      // The first argument casts the parameter again, while rootView_ fills the seventeenth slot.
      // Many slots share types such as ImageView, RelativeLayout and CustomFontTextView, so
      // reordering them here would compile but bind the wrong views.
      return new ActivityMmsHistoryBinding((ConstraintLayout) rootView, attachmentButton, bottomLyt,
          cameraButton, chipGroup, chipGroupHorizontalView, createLayout, defaultImage, emojiButton,
          lineDivider, lvSearchResults, messageEdittext, progressCircular, recordButton,
          recordView, rlSendTo, rootView_, rvMessagesHistory, binding_searchBox, sendToLyt,
          sendToNumberLayout, swipeRefreshLayout, tempView, toolbarView, tvFromCallerId, tvSendTo,
          tvSendToNumber, wholeComposeLyt, wholeContactsListLyt);
    }
    // With id still set to the failed lookup, getResourceName turns it into a name such as
    // package:id/record_view when record_view was the first one absent, and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so a caller handling
    // this failure by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
