/*
 * Wraps the forward-details bottom-sheet layout so callers get typed references to its views
 * instead of calling findViewById. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up fourteen children by id in a fixed order and builds the immutable holder
 * only if every one is found; otherwise it throws, naming the first id it could not find. The root
 * LinearLayout is exposed twice, through getRoot() and as forwardDetailMaimLyt, and both are the
 * same object.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so a
 * binding stays tied to the tree it was built from.
 */
public final class ForwardDetailBottomSheetLytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RadioButton callerIdRadio;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVoiceTag;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same reference
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout forwardDetailMaimLyt;

  @NonNull
  public final RelativeLayout lytCrossTitle;

  @NonNull
  public final RelativeLayout lytMobileNumber;

  @NonNull
  public final RelativeLayout lytVoiceTag;

  @NonNull
  public final RadioButton myNumberRadio;

  @NonNull
  public final Switch screeningSwitch;

  @NonNull
  public final CustomFontTextView showId;

  @NonNull
  public final RadioGroup showIdRadioGroup;

  @NonNull
  public final CustomFontTextView tvMobileHint;

  @NonNull
  public final CustomFontTextView tvVoicetagHint;

  /**
   * Only bind calls this, and only after each looked-up argument has been checked against null.
   */
  private ForwardDetailBottomSheetLytBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RadioButton callerIdRadio, @NonNull ImageView cross, @NonNull EditText etMobile,
      @NonNull EditText etVoiceTag, @NonNull LinearLayout forwardDetailMaimLyt,
      @NonNull RelativeLayout lytCrossTitle, @NonNull RelativeLayout lytMobileNumber,
      @NonNull RelativeLayout lytVoiceTag, @NonNull RadioButton myNumberRadio,
      @NonNull Switch screeningSwitch, @NonNull CustomFontTextView showId,
      @NonNull RadioGroup showIdRadioGroup, @NonNull CustomFontTextView tvMobileHint,
      @NonNull CustomFontTextView tvVoicetagHint) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.callerIdRadio = callerIdRadio;
    this.cross = cross;
    this.etMobile = etMobile;
    this.etVoiceTag = etVoiceTag;
    this.forwardDetailMaimLyt = forwardDetailMaimLyt;
    this.lytCrossTitle = lytCrossTitle;
    this.lytMobileNumber = lytMobileNumber;
    this.lytVoiceTag = lytVoiceTag;
    this.myNumberRadio = myNumberRadio;
    this.screeningSwitch = screeningSwitch;
    this.showId = showId;
    this.showIdRadioGroup = showIdRadioGroup;
    this.tvMobileHint = tvMobileHint;
    this.tvVoicetagHint = tvVoicetagHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDetailBottomSheetLytBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-generated layout params and is returned
    // detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardDetailBottomSheetLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach (third argument false); parent is passed only so the
    // root's layout params can be built for it. Attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.forward_detail_bottom_sheet_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing id throws only after its root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ForwardDetailBottomSheetLytBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is a single failure exit. Any null lookup breaks out while id still holds
    // the failing id, and reaching the return inside means all lookups succeeded. If several views
    // are absent, the first one in this order is reported, so btn_done is reported before cross.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.caller_id_radio;
      RadioButton callerIdRadio = ViewBindings.findChildViewById(rootView, id);
      if (callerIdRadio == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_voice_tag;
      EditText etVoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (etVoiceTag == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout forwardDetailMaimLyt = (LinearLayout) rootView;

      id = R.id.lyt_cross_title;
      RelativeLayout lytCrossTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytCrossTitle == null) {
        break missingId;
      }

      id = R.id.lyt_mobile_number;
      RelativeLayout lytMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (lytMobileNumber == null) {
        break missingId;
      }

      id = R.id.lyt_voice_tag;
      RelativeLayout lytVoiceTag = ViewBindings.findChildViewById(rootView, id);
      if (lytVoiceTag == null) {
        break missingId;
      }

      id = R.id.my_number_radio;
      RadioButton myNumberRadio = ViewBindings.findChildViewById(rootView, id);
      if (myNumberRadio == null) {
        break missingId;
      }

      id = R.id.screening_switch;
      Switch screeningSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screeningSwitch == null) {
        break missingId;
      }

      id = R.id.show_id;
      CustomFontTextView showId = ViewBindings.findChildViewById(rootView, id);
      if (showId == null) {
        break missingId;
      }

      id = R.id.show_id_radioGroup;
      RadioGroup showIdRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (showIdRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_mobile_hint;
      CustomFontTextView tvMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileHint == null) {
        break missingId;
      }

      id = R.id.tv_voicetag_hint;
      CustomFontTextView tvVoicetagHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicetagHint == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and
      // forwardDetailMaimLyt end up holding the same reference.
      return new ForwardDetailBottomSheetLytBinding((LinearLayout) rootView, btnDone,
          callerIdRadio, cross, etMobile, etVoiceTag, forwardDetailMaimLyt, lytCrossTitle,
          lytMobileNumber, lytVoiceTag, myNumberRadio, screeningSwitch, showId, showIdRadioGroup,
          tvMobileHint, tvVoicetagHint);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, so the message names the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
