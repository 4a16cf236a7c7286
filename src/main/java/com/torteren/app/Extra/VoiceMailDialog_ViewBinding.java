/*
 * Connects a VoiceMailDialog to the views of its layout. The constructor looks up each required
 * view by id under source, casts it where a type is given, and stores it in the matching field of
 * the dialog. It also routes clicks on the speaker button to onSpeakerClicked through a debouncing
 * listener. unbind reverses all of this by nulling every bound field and removing that listener,
 * and it may run only once per binding.
 */
package com.torteren.app.Extra;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;

public class VoiceMailDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields get filled here; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private VoiceMailDialog target;

  /**
   * Holds the speaker button view only so unbind can remove the click listener attached to it.
   */
  private View view7f0a00cd;

  public VoiceMailDialog_ViewBinding(final VoiceMailDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing under source or the view
    // has another type, so a layout mismatch fails here at bind time.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.btnSend = Utils.findRequiredView(source, R.id.ll_send_message, "field 'btnSend'");
    target.btnCall = Utils.findRequiredView(source, R.id.ll_call_user, "field 'btnCall'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'contactImage'", RoundedImageView.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeHolder'", RoundedImageView.class);
    target.btnCallBlock = Utils.findRequiredView(source, R.id.ll_block_user, "field 'btnCallBlock'");
    target.btnCallUnblock = Utils.findRequiredView(source, R.id.ll_unblock_user, "field 'btnCallUnblock'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_message, "field 'tvDelete'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The speaker button is fetched once as a plain View, so the same reference can be cast into
    // the field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "field 'btnSpeaker' and method 'onSpeakerClicked'");
    target.btnSpeaker = Utils.castView(view, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
    view7f0a00cd = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a burst of quick taps calls onSpeakerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeakerClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mCopy = Utils.findRequiredView(source, R.id.ll_copy, "field 'mCopy'");
    target.mDelete = Utils.findRequiredView(source, R.id.ll_delete, "field 'mDelete'");
    target.mTranscription = Utils.findRequiredViewAsType(source, R.id.tv_transcription, "field 'mTranscription'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceMailDialog target = this.target;
    // A second unbind finds target already null and throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released while the dialog object itself
    // lives on.
    target.seekBar = null;
    target.btnPlay = null;
    target.btnSend = null;
    target.btnCall = null;
    target.tvTime = null;
    target.tvTimeTotal = null;
    target.contactImage = null;
    target.placeHolder = null;
    target.btnCallBlock = null;
    target.btnCallUnblock = null;
    target.tvUserName = null;
    target.tvDetails = null;
    target.tvDelete = null;
    target.tvCopy = null;
    target.btnSpeaker = null;
    target.progressBar = null;
    target.mCopy = null;
    target.mDelete = null;
    target.mTranscription = null;

    // The anonymous listener refers back to target, so it is removed from the view before the view
    // reference is dropped.
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
  }
}
