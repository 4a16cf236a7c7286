/*
 * Wraps the dialog_voicemail_player layout: inflate builds the view tree from that layout resource
 * and hands its root to bind, which looks up each required child by id and stores it in a public
 * final field. Callers then reach the player controls, contact images, action rows and text labels
 * through these fields, and reach the tree itself through getRoot. Every field is set once in the
 * private constructor, which is called only after every lookup has succeeded, so a missing child
 * makes bind throw instead of leaving a null field. The root must be a LinearLayout, since bind
 * casts it to one.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class DialogVoicemailPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBlock;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnSpeaker;

  @NonNull
  public final ImageView btnUnblock;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final LinearLayout imgsLl;

  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final LinearLayout llBlockUser;

  @NonNull
  public final LinearLayout llCallUser;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final LinearLayout llUnblockUser;

  /**
   * Not a looked-up child but the root LinearLayout itself, so it is the same object as rootView
   * and as what getRoot returns.
   */
  @NonNull
  public final LinearLayout mainVoicemail;

  @NonNull
  public final RoundedImageView placeholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView trans;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeleteMessage;

  @NonNull
  public final TextView tvDetails;

  /**
   * bind assigns the lookup result to this type, so the view with id tv_time must be a
   * CustomFontTextView or a subclass; any other class makes bind fail with ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public final CustomFontTextView tvTime;

  @NonNull
  public final CustomFontTextView tvTimeTotal;

  @NonNull
  public final TextView tvTranscription;

  @NonNull
  public final CustomFontTextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only assigns.
   */
  private DialogVoicemailPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBlock,
      @NonNull ImageView btnCall, @NonNull ImageView btnPlay, @NonNull ImageView btnSpeaker,
      @NonNull ImageView btnUnblock, @NonNull RoundedImageView contactImage,
      @NonNull LinearLayout imgsLl, @NonNull LinearLayout llActionButtons,
      @NonNull LinearLayout llBlockUser, @NonNull LinearLayout llCallUser,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llSendMessage, @NonNull LinearLayout llUnblockUser,
      @NonNull LinearLayout mainVoicemail, @NonNull RoundedImageView placeholder,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar, @NonNull TextView trans,
      @NonNull TextView tvCopy, @NonNull TextView tvDeleteMessage, @NonNull TextView tvDetails,
      @NonNull CustomFontTextView tvTime, @NonNull CustomFontTextView tvTimeTotal,
      @NonNull TextView tvTranscription, @NonNull CustomFontTextView tvUserName) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCall = btnCall;
    this.btnPlay = btnPlay;
    this.btnSpeaker = btnSpeaker;
    this.btnUnblock = btnUnblock;
    this.contactImage = contactImage;
    this.imgsLl = imgsLl;
    this.llActionButtons = llActionButtons;
    this.llBlockUser = llBlockUser;
    this.llCallUser = llCallUser;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llSendMessage = llSendMessage;
    this.llUnblockUser = llUnblockUser;
    this.mainVoicemail = mainVoicemail;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.trans = trans;
    this.tvCopy = tvCopy;
    this.tvDeleteMessage = tvDeleteMessage;
    this.tvDetails = tvDetails;
    this.tvTime = tvTime;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTranscription = tvTranscription;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogVoicemailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the root get no container to resolve
    // against, and the root is attached to nothing; the caller must place getRoot somewhere, such
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoicemailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment: with true, LayoutInflater would return the parent rather
    // than the inflated root, and bind needs the root. The parent is still used to build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.dialog_voicemail_player, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoicemailPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed. Lookups run in the order written, so only
    // the first missing view is reported; for example, if btn_block is found but btn_call is
    // absent, id is R.id.btn_call and no later ids are checked.
    missingId: {
      id = R.id.btn_block;
      // findChildViewById searches the views below rootView; null means no such descendant carries
      // this id.
      ImageView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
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

      id = R.id.btn_unblock;
      ImageView btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.imgs_ll;
      LinearLayout imgsLl = ViewBindings.findChildViewById(rootView, id);
      if (imgsLl == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.ll_block_user;
      LinearLayout llBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (llBlockUser == null) {
        break missingId;
      }

      id = R.id.ll_call_user;
      LinearLayout llCallUser = ViewBindings.findChildViewById(rootView, id);
      if (llCallUser == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_send_message;
      LinearLayout llSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.ll_unblock_user;
      LinearLayout llUnblockUser = ViewBindings.findChildViewById(rootView, id);
      if (llUnblockUser == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout, so this entry can never take the
      // missing-id path.
      LinearLayout mainVoicemail = (LinearLayout) rootView;

      id = R.id.placeholder;
      RoundedImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.trans;
      TextView trans = ViewBindings.findChildViewById(rootView, id);
      if (trans == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete_message;
      TextView tvDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMessage == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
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

      id = R.id.tv_transcription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast once more for the
      // rootView field.
      return new DialogVoicemailPlayerBinding((LinearLayout) rootView, btnBlock, btnCall, btnPlay,
          btnSpeaker, btnUnblock, contactImage, imgsLl, llActionButtons, llBlockUser, llCallUser,
          llCopy, llDelete, llSendMessage, llUnblockUser, mainVoicemail, placeholder, progressBar,
          seekBar, trans, tvCopy, tvDeleteMessage, tvDetails, tvTime, tvTimeTotal, tvTranscription,
          tvUserName);
    }
    // Turns the numeric id into its full name, for example "com.torteren.app:id/seek_bar" if that id
    // were missing. This makes the message readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here as a NullPointerException, so callers get either a binding
    // with all fields filled or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
