/*
 * Binds the new call screen layout to typed fields, so callers can reach each view without doing
 * their own lookups. Either inflate overload builds the view tree from
 * R.layout.acitivy_new_call_screen and hands its root to bind. bind finds all twenty-three child
 * views by id and passes them, with the root, to the private constructor. Any binding made this
 * way has every field set, because bind throws before construction if any id is absent. Callers
 * show getRoot and then use the public fields. The binding holds no state beyond these final
 * references.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.Extra.dialer.DialerKeyPad;
import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class AcitivyNewCallScreenBinding implements ViewBinding {
  /**
   * The layout's top view. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout callFrame;

  @NonNull
  public final TextView cellBluetooth;

  @NonNull
  public final TextView cellPhone;

  @NonNull
  public final TextView cellSpeaker;

  @NonNull
  public final AppCompatImageView contactDialer;

  /**
   * A view class from the app's own dialer package. bind requires it like any other view, so the
   * layout must contain a DialerKeyPad with the id dialerKeypad.
   */
  @NonNull
  public final DialerKeyPad dialerKeypad;

  @NonNull
  public final CustomFontTextView etDialerNumber;

  @NonNull
  public final FrameLayout flMultiCallView;

  @NonNull
  public final FrameLayout flNumberView;

  @NonNull
  public final FrameLayout flOptionsView;

  @NonNull
  public final FrameLayout flSingleCallView;

  @NonNull
  public final FrameLayout flslideToTransferView;

  @NonNull
  public final ImageView imgCellBluetooth;

  @NonNull
  public final ImageView imgCellPhone;

  @NonNull
  public final ImageView imgCellSpeaker;

  @NonNull
  public final ConstraintLayout keypadView;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final RecyclerView rvCalls;

  @NonNull
  public final LinearLayout slideToTransferView;

  @NonNull
  public final CardView speakerView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomFontTextView txtHideKeypadView;

  /**
   * Only bind calls this, and only after checking that each view is non-null, so no field ever
   * holds null. The argument order must match the list passed in bind.
   */
  private AcitivyNewCallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout callFrame,
      @NonNull TextView cellBluetooth, @NonNull TextView cellPhone, @NonNull TextView cellSpeaker,
      @NonNull AppCompatImageView contactDialer, @NonNull DialerKeyPad dialerKeypad,
      @NonNull CustomFontTextView etDialerNumber, @NonNull FrameLayout flMultiCallView,
      @NonNull FrameLayout flNumberView, @NonNull FrameLayout flOptionsView,
      @NonNull FrameLayout flSingleCallView, @NonNull FrameLayout flslideToTransferView,
      @NonNull ImageView imgCellBluetooth, @NonNull ImageView imgCellPhone,
      @NonNull ImageView imgCellSpeaker, @NonNull ConstraintLayout keypadView,
      @NonNull LinearLayout midLayout, @NonNull RecyclerView rvCalls,
      @NonNull LinearLayout slideToTransferView, @NonNull CardView speakerView,
      @NonNull LinearLayout topLayout, @NonNull CustomFontTextView txtHideKeypadView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.callFrame = callFrame;
    this.cellBluetooth = cellBluetooth;
    this.cellPhone = cellPhone;
    this.cellSpeaker = cellSpeaker;
    this.contactDialer = contactDialer;
    this.dialerKeypad = dialerKeypad;
    this.etDialerNumber = etDialerNumber;
    this.flMultiCallView = flMultiCallView;
    this.flNumberView = flNumberView;
    this.flOptionsView = flOptionsView;
    this.flSingleCallView = flSingleCallView;
    this.flslideToTransferView = flslideToTransferView;
    this.imgCellBluetooth = imgCellBluetooth;
    this.imgCellPhone = imgCellPhone;
    this.imgCellSpeaker = imgCellSpeaker;
    this.keypadView = keypadView;
    this.midLayout = midLayout;
    this.rvCalls = rvCalls;
    this.slideToTransferView = slideToTransferView;
    this.speakerView = speakerView;
    this.topLayout = topLayout;
    this.txtHideKeypadView = txtHideKeypadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AcitivyNewCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root gets no layout
    // params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivyNewCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout params
    // here. Inflating with true would return the parent instead of the layout's root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.acitivy_new_call_screen, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same id checks as a view inflated anywhere else.
    return bind(root);
  }

  @NonNull
  public static AcitivyNewCallScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names the view that was
    // not found.
    int id;
    // Labelled block. Any failed lookup breaks out of it to the throw below and skips the
    // constructor. Reaching the return means every view was found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.back_button;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id. The result is cast to the declared local type, so a view of another class fails with
      // ClassCastException rather than null.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.callFrame;
      RelativeLayout callFrame = ViewBindings.findChildViewById(rootView, id);
      if (callFrame == null) {
        break missingId;
      }

      id = R.id.cellBluetooth;
      TextView cellBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (cellBluetooth == null) {
        break missingId;
      }

      id = R.id.cellPhone;
      TextView cellPhone = ViewBindings.findChildViewById(rootView, id);
      if (cellPhone == null) {
        break missingId;
      }

      id = R.id.cellSpeaker;
      TextView cellSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cellSpeaker == null) {
        break missingId;
      }

      id = R.id.contact_dialer;
      AppCompatImageView contactDialer = ViewBindings.findChildViewById(rootView, id);
      if (contactDialer == null) {
        break missingId;
      }

      id = R.id.dialerKeypad;
      DialerKeyPad dialerKeypad = ViewBindings.findChildViewById(rootView, id);
      if (dialerKeypad == null) {
        break missingId;
      }

      id = R.id.etDialerNumber;
      CustomFontTextView etDialerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDialerNumber == null) {
        break missingId;
      }

      id = R.id.flMultiCallView;
      FrameLayout flMultiCallView = ViewBindings.findChildViewById(rootView, id);
      if (flMultiCallView == null) {
        break missingId;
      }

      id = R.id.flNumberView;
      FrameLayout flNumberView = ViewBindings.findChildViewById(rootView, id);
      if (flNumberView == null) {
        break missingId;
      }

      id = R.id.flOptionsView;
      FrameLayout flOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (flOptionsView == null) {
        break missingId;
      }

      id = R.id.flSingleCallView;
      FrameLayout flSingleCallView = ViewBindings.findChildViewById(rootView, id);
      if (flSingleCallView == null) {
        break missingId;
      }

      id = R.id.flslideToTransferView;
      FrameLayout flslideToTransferView = ViewBindings.findChildViewById(rootView, id);
      if (flslideToTransferView == null) {
        break missingId;
      }

      id = R.id.imgCellBluetooth;
      ImageView imgCellBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgCellBluetooth == null) {
        break missingId;
      }

      id = R.id.imgCellPhone;
      ImageView imgCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgCellPhone == null) {
        break missingId;
      }

      id = R.id.imgCellSpeaker;
      ImageView imgCellSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgCellSpeaker == null) {
        break missingId;
      }

      id = R.id.keypadView;
      ConstraintLayout keypadView = ViewBindings.findChildViewById(rootView, id);
      if (keypadView == null) {
        break missingId;
      }

      id = R.id.midLayout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.rvCalls;
      RecyclerView rvCalls = ViewBindings.findChildViewById(rootView, id);
      if (rvCalls == null) {
        break missingId;
      }

      id = R.id.slideToTransferView;
      LinearLayout slideToTransferView = ViewBindings.findChildViewById(rootView, id);
      if (slideToTransferView == null) {
        break missingId;
      }

      id = R.id.speakerView;
      CardView speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_hide_keypad_View;
      CustomFontTextView txtHideKeypadView = ViewBindings.findChildViewById(rootView, id);
      if (txtHideKeypadView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here. A root of another type therefore fails
      // with ClassCastException only once every child has been found.
      return new AcitivyNewCallScreenBinding((ConstraintLayout) rootView, backButton, callFrame,
          cellBluetooth, cellPhone, cellSpeaker, contactDialer, dialerKeypad, etDialerNumber,
          flMultiCallView, flNumberView, flOptionsView, flSingleCallView, flslideToTransferView,
          imgCellBluetooth, imgCellPhone, imgCellSpeaker, keypadView, midLayout, rvCalls,
          slideToTransferView, speakerView, topLayout, txtHideKeypadView);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/back_button, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, and it is thrown before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
