/*
 * Implements ButterKnife's view binding for MMSHistoryOrCreateActivity. The constructor finds
 * every annotated view in the given root and stores it in the activity's fields. It also attaches
 * debounced click listeners to four of them: attachment, message edit text, camera and record
 * button. unbind sets all those fields to null and removes the four listeners, and may be called
 * only once.
 */
package com.torteren.app.mms.mms_history;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.google.android.material.chip.ChipGroup;
import com.torteren.app.R;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.emoji_library.Helper.EmojiconEditText;

public class MMSHistoryOrCreateActivity_ViewBinding implements Unbinder {
  private MMSHistoryOrCreateActivity target;

  private View attachmentButtonView;
  private View messageEditTextView;
  private View cameraButtonView;
  private View recordButtonView;

  /**
   * Searches the whole window through the decor view, so it can be used only after the activity
   * has set its content view.
   */
  public MMSHistoryOrCreateActivity_ViewBinding(MMSHistoryOrCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MMSHistoryOrCreateActivity_ViewBinding(final MMSHistoryOrCreateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // so a layout change shows up here when binding.
    target.whole_compose_lyt = Utils.findRequiredViewAsType(source, R.id.whole_compose_lyt, "field 'whole_compose_lyt'", RelativeLayout.class);
    target.whole_contactsList_lyt = Utils.findRequiredViewAsType(source, R.id.whole_contactsList_lyt, "field 'whole_contactsList_lyt'", RelativeLayout.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.chipGroupHorizontalView = Utils.findRequiredViewAsType(source, R.id.chipGroupHorizontalView, "field 'chipGroupHorizontalView'", HorizontalScrollView.class);
    target.indexableListView = Utils.findRequiredViewAsType(source, R.id.lvSearchResults, "field 'indexableListView'", IndexableListView.class);
    target.editTextInputContacts = Utils.findRequiredViewAsType(source, R.id.input_contacts, "field 'editTextInputContacts'", AppCompatEditText.class);
    target.img_keyboard_switch = Utils.findRequiredViewAsType(source, R.id.img_keyboard_switch, "field 'img_keyboard_switch'", ImageView.class);
    target.img_clear_icon = Utils.findRequiredViewAsType(source, R.id.img_clear_icon, "field 'img_clear_icon'", ImageView.class);
    target.send_to_lyt = Utils.findRequiredViewAsType(source, R.id.send_to_lyt, "field 'send_to_lyt'", RelativeLayout.class);
    target.tv_send_to_number = Utils.findRequiredViewAsType(source, R.id.tv_send_to_number, "field 'tv_send_to_number'", TextView.class);
    target.tvFromCallerId = Utils.findRequiredViewAsType(source, R.id.tvFromCallerId, "field 'tvFromCallerId'", TextView.class);
    // These two are bound as plain View because no specific type is required.
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.mBottomLyt = Utils.findRequiredView(source, R.id.bottom_lyt, "field 'mBottomLyt'");
    target.mRvMessagesHistory = Utils.findRequiredViewAsType(source, R.id.rv_messages_history, "field 'mRvMessagesHistory'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emojiButton = Utils.findRequiredViewAsType(source, R.id.emoji_button, "field 'emojiButton'", ImageView.class);
    View view;
    // The same view is both stored in a field and given a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.attachment_button, "field 'attachmentButton' and method 'onClickAttachment'");
    // castView checks the view against ImageView and throws with the quoted field name if the type
    // differs.
    target.attachmentButton = Utils.castView(view, R.id.attachment_button, "field 'attachmentButton'", ImageView.class);
    attachmentButtonView = view;
    // The debouncing listener lets one click through per main-thread cycle, so a fast double tap
    // opens the attachment menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttachment(p0);
      }
    });
    // Taps on the message field also go to the activity, through onClickEditText.
    view = Utils.findRequiredView(source, R.id.message_edittext, "field 'messageEditText' and method 'onClickEditText'");
    target.messageEditText = Utils.castView(view, R.id.message_edittext, "field 'messageEditText'", EmojiconEditText.class);
    messageEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditText(p0);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.inputMessageLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'inputMessageLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_button, "field 'cameraButton' and method 'onClickCamera'");
    target.cameraButton = Utils.castView(view, R.id.camera_button, "field 'cameraButton'", ImageView.class);
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera(p0);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", RecordView.class);
    // The record button's plain click sends the message; its recording gestures are not bound
    // here.
    view = Utils.findRequiredView(source, R.id.record_button, "field 'recordButton' and method 'onClickSendMessage'");
    target.recordButton = Utils.castView(view, R.id.record_button, "field 'recordButton'", RecordButton.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendMessage(p0);
      }
    });
    target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressCircular'", ProgressBar.class);
  }

  /**
   * It copies target to a local, then clears the field, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    MMSHistoryOrCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the activity release its views after unbinding.
    target.whole_compose_lyt = null;
    target.whole_contactsList_lyt = null;
    target.chipGroup = null;
    target.chipGroupHorizontalView = null;
    target.indexableListView = null;
    target.editTextInputContacts = null;
    target.img_keyboard_switch = null;
    target.img_clear_icon = null;
    target.send_to_lyt = null;
    target.tv_send_to_number = null;
    target.tvFromCallerId = null;
    target.lineDivider = null;
    target.mBottomLyt = null;
    target.mRvMessagesHistory = null;
    target.mToolbar = null;
    target.swipeRefreshLayout = null;
    target.emojiButton = null;
    target.attachmentButton = null;
    target.messageEditText = null;
    target.rootView = null;
    target.inputMessageLayout = null;
    target.cameraButton = null;
    target.recordView = null;
    target.recordButton = null;
    target.progressCircular = null;

    // The four stored views keep the listeners that reach the activity, so each listener is
    // removed before the view reference is dropped.
    attachmentButtonView.setOnClickListener(null);
    attachmentButtonView = null;
    messageEditTextView.setOnClickListener(null);
    messageEditTextView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
  }
}
