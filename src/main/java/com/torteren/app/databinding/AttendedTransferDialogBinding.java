/*
 * Wraps the attended_transfer_dialog layout. inflate builds the tree from the resource and hands
 * its root to bind. bind resolves sixteen child views into public final fields: three plain
 * dividers, three images, three constraint sections, a switch and six text views. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException carrying its resource
 * name, so a layout that drops or renames one of these views fails when it is bound.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class AttendedTransferDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with id divider_1 passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imgAttended;

  @NonNull
  public final ImageView imgBlind;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout lytAttended;

  @NonNull
  public final ConstraintLayout lytBlind;

  @NonNull
  public final ConstraintLayout lytRemember;

  @NonNull
  public final SwitchCompat switchRemember;

  @NonNull
  public final TextView tvAttended;

  @NonNull
  public final TextView tvAttendedMsg;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvBlindMsg;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvRememberMsg;

  /**
   * Takes the root plus one argument per field in declaration order. bind passes them by position,
   * so reordering parameters here must be matched in bind's return. Swapping two of the many
   * TextView arguments would still compile.
   */
  private AttendedTransferDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ImageView imgAttended, @NonNull ImageView imgBlind, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout lytAttended, @NonNull ConstraintLayout lytBlind,
      @NonNull ConstraintLayout lytRemember, @NonNull SwitchCompat switchRemember,
      @NonNull TextView tvAttended, @NonNull TextView tvAttendedMsg, @NonNull TextView tvBlind,
      @NonNull TextView tvBlindMsg, @NonNull TextView tvRemember, @NonNull TextView tvRememberMsg) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imgAttended = imgAttended;
    this.imgBlind = imgBlind;
    this.imgClose = imgClose;
    this.lytAttended = lytAttended;
    this.lytBlind = lytBlind;
    this.lytRemember = lytRemember;
    this.switchRemember = switchRemember;
    this.tvAttended = tvAttended;
    this.tvAttendedMsg = tvAttendedMsg;
    this.tvBlind = tvBlind;
    this.tvBlindMsg = tvBlindMsg;
    this.tvRemember = tvRemember;
    this.tvRememberMsg = tvRememberMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendedTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendedTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.attended_transfer_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendedTransferDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For a layout without switch_remember, the nine lookups before it succeed, the tenth breaks
    // out with id equal to R.id.switch_remember, and that name is the one reported.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.img_attended;
      // The library's generic result is cast to the declared local type here, so a view with the
      // right id but an unrelated class throws ClassCastException instead of taking the null path.
      ImageView imgAttended = ViewBindings.findChildViewById(rootView, id);
      if (imgAttended == null) {
        break missingId;
      }

      id = R.id.img_blind;
      ImageView imgBlind = ViewBindings.findChildViewById(rootView, id);
      if (imgBlind == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lyt_attended;
      ConstraintLayout lytAttended = ViewBindings.findChildViewById(rootView, id);
      if (lytAttended == null) {
        break missingId;
      }

      id = R.id.lyt_blind;
      ConstraintLayout lytBlind = ViewBindings.findChildViewById(rootView, id);
      if (lytBlind == null) {
        break missingId;
      }

      id = R.id.lyt_remember;
      ConstraintLayout lytRemember = ViewBindings.findChildViewById(rootView, id);
      if (lytRemember == null) {
        break missingId;
      }

      id = R.id.switch_remember;
      SwitchCompat switchRemember = ViewBindings.findChildViewById(rootView, id);
      if (switchRemember == null) {
        break missingId;
      }

      id = R.id.tv_attended;
      TextView tvAttended = ViewBindings.findChildViewById(rootView, id);
      if (tvAttended == null) {
        break missingId;
      }

      id = R.id.tv_attended_msg;
      TextView tvAttendedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendedMsg == null) {
        break missingId;
      }

      id = R.id.tv_blind;
      TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvBlind == null) {
        break missingId;
      }

      id = R.id.tv_blind_msg;
      TextView tvBlindMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindMsg == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      TextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tv_remember_msg;
      TextView tvRememberMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberMsg == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root itself is not looked up by id, so
      // its only requirement is being a ConstraintLayout, which this cast checks.
      return new AttendedTransferDialogBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, imgAttended, imgBlind, imgClose, lytAttended, lytBlind, lytRemember,
          switchRemember, tvAttended, tvAttendedMsg, tvBlind, tvBlindMsg, tvRemember,
          tvRememberMsg);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
