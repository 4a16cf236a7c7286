/*
 * Binds the row_voice_mail layout's views to typed fields, so callers can reach its buttons, seek
 * bar, contact images and text views without repeated id lookups. Instances come only from bind.
 * Callers use bind directly on an existing view, or through either inflate overload, which
 * inflates the layout and then calls bind. bind looks up each required child by id in a fixed
 * order and builds the object only when all are found, so every public field is non-null
 * afterwards. Otherwise it throws, naming the first missing id. The root view is exposed twice,
 * through getRoot and as mainLayout.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Holds view references and no other state, so one instance stays tied to the single view tree it
 * was bound to.
 */
public final class RowVoiceMailBinding implements ViewBinding {
  /**
   * The layout's top-level view and the same object as mainLayout; getRoot returns it with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBlock;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final CircularTextView contactShortname;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imgUser;

  @NonNull
  public final RoundedImageView isServerContact;

  @NonNull
  public final LinearLayout llActionButtons;

  /**
   * Not a separate child: bind fills it by casting the root, so changes made through it apply to
   * the whole row.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final RelativeLayout rlContactlayout;

  @NonNull
  public final RelativeLayout rlVoiceMailContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomFontTextView txtCallerID;

  @NonNull
  public final CustomFontTextView txtCallerType;

  @NonNull
  public final TextView txtDec;

  @NonNull
  public final TextView txtInc;

  @NonNull
  public final CustomFontTextView txtMessage;

  @NonNull
  public final CustomFontTextView txtTime;

  /**
   * Private, so bind is the only way to create an instance; bind passes only views it has already
   * checked for null, which is what keeps the NonNull field annotations true.
   */
  private RowVoiceMailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBlock,
      @NonNull ImageView btnCall, @NonNull ImageView btnPlay, @NonNull ImageView btnSend,
      @NonNull RoundedImageView contactImage, @NonNull CircularTextView contactShortname,
      @NonNull View divider, @NonNull RoundedImageView imgUser,
      @NonNull RoundedImageView isServerContact, @NonNull LinearLayout llActionButtons,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout message,
      @NonNull RelativeLayout rlContactlayout, @NonNull RelativeLayout rlVoiceMailContainer,
      @NonNull SeekBar seekBar, @NonNull View separator, @NonNull CustomFontTextView txtCallerID,
      @NonNull CustomFontTextView txtCallerType, @NonNull TextView txtDec, @NonNull TextView txtInc,
      @NonNull CustomFontTextView txtMessage, @NonNull CustomFontTextView txtTime) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCall = btnCall;
    this.btnPlay = btnPlay;
    this.btnSend = btnSend;
    this.contactImage = contactImage;
    this.contactShortname = contactShortname;
    this.divider = divider;
    this.imgUser = imgUser;
    this.isServerContact = isServerContact;
    this.llActionButtons = llActionButtons;
    this.mainLayout = mainLayout;
    this.message = message;
    this.rlContactlayout = rlContactlayout;
    this.rlVoiceMailContainer = rlVoiceMailContainer;
    this.seekBar = seekBar;
    this.separator = separator;
    this.txtCallerID = txtCallerID;
    this.txtCallerType = txtCallerType;
    this.txtDec = txtDec;
    this.txtInc = txtInc;
    this.txtMessage = txtMessage;
    this.txtTime = txtTime;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVoiceMailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVoiceMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent, while
    // attachment is left to the step below; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.row_voice_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVoiceMailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded; any failed lookup
    // jumps past it to the error path.
    missingId: {
      id = R.id.btn_block;
      // The result type is inferred from the variable, so a view with this id but another class
      // fails here with a ClassCastException rather than the missing-view error.
      ImageView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several ids are absent only the first one, btn_block
      // before btn_call and so on, is reported.
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_shortname;
      CircularTextView contactShortname = ViewBindings.findChildViewById(rootView, id);
      if (contactShortname == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_user;
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.is_server_contact;
      RoundedImageView isServerContact = ViewBindings.findChildViewById(rootView, id);
      if (isServerContact == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      // mainLayout is the root itself, taken by cast rather than searched for among its children,
      // so it needs no null check; a root of another type fails here with ClassCastException once
      // the ten lookups above have passed.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.message;
      RelativeLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rlContactlayout;
      RelativeLayout rlContactlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContactlayout == null) {
        break missingId;
      }

      id = R.id.rlVoiceMailContainer;
      RelativeLayout rlVoiceMailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceMailContainer == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtCallerID;
      CustomFontTextView txtCallerID = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerID == null) {
        break missingId;
      }

      id = R.id.txtCallerType;
      CustomFontTextView txtCallerType = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerType == null) {
        break missingId;
      }

      id = R.id.txtDec;
      TextView txtDec = ViewBindings.findChildViewById(rootView, id);
      if (txtDec == null) {
        break missingId;
      }

      id = R.id.txtInc;
      TextView txtInc = ViewBindings.findChildViewById(rootView, id);
      if (txtInc == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      CustomFontTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomFontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as mainLayout, so getRoot() and
      // mainLayout refer to the same view.
      return new RowVoiceMailBinding((RelativeLayout) rootView, btnBlock, btnCall, btnPlay, btnSend,
          contactImage, contactShortname, divider, imgUser, isServerContact, llActionButtons,
          mainLayout, message, rlContactlayout, rlVoiceMailContainer, seekBar, separator,
          txtCallerID, txtCallerType, txtDec, txtInc, txtMessage, txtTime);
    }
    // For example, if the layout lacks txtTime, id still holds R.id.txtTime from its last
    // assignment, and getResourceName turns it into a readable package:id/txtTime style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
