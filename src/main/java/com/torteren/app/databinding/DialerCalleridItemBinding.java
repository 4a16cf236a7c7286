/*
 * Binds dialer_callerid_item: a ConstraintLayout root with an ImageView, four TextViews and a
 * plain View, each found by id. inflate builds the tree, and bind checks the six children in the
 * order their fields are declared, constructing the binding only when all exist. The first missing
 * id ends binding with a NullPointerException that carries its resource name, so the layout ids
 * and the R.id names used here have to stay in step.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class DialerCalleridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectedCallerId;

  @NonNull
  public final TextView tvCalerIdLocation;

  @NonNull
  public final TextView tvCalerIdLocationState;

  @NonNull
  public final TextView tvCallerIdLabel;

  @NonNull
  public final TextView tvCallerIdNumber;

  /**
   * Typed as plain View, so view2 accepts whatever view class the layout places at that id.
   */
  @NonNull
  public final View view2;

  private DialerCalleridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectedCallerId, @NonNull TextView tvCalerIdLocation,
      @NonNull TextView tvCalerIdLocationState, @NonNull TextView tvCallerIdLabel,
      @NonNull TextView tvCallerIdNumber, @NonNull View view2) {
    this.rootView = rootView;
    this.imgSelectedCallerId = imgSelectedCallerId;
    this.tvCalerIdLocation = tvCalerIdLocation;
    this.tvCalerIdLocationState = tvCalerIdLocationState;
    this.tvCallerIdLabel = tvCallerIdLabel;
    this.tvCallerIdNumber = tvCallerIdNumber;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialerCalleridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialerCalleridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialer_callerid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialerCalleridItemBinding bind(@NonNull View rootView) {
    int id;
    // Six sequential lookups share one id variable. If tv_caller_id_label is the first absent
    // child, the three lookups before it succeed and id is left at R.id.tv_caller_id_label for the
    // message.
    missingId: {
      id = R.id.img_selected_caller_id;
      ImageView imgSelectedCallerId = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedCallerId == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_caler_id_location as spelled, so the layout id must use the same
      // spelling.
      id = R.id.tv_caler_id_location;
      TextView tvCalerIdLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCalerIdLocation == null) {
        break missingId;
      }

      id = R.id.tv_caler_id_location_state;
      TextView tvCalerIdLocationState = ViewBindings.findChildViewById(rootView, id);
      if (tvCalerIdLocationState == null) {
        break missingId;
      }

      id = R.id.tv_caller_id_label;
      TextView tvCallerIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_caller_id_number;
      TextView tvCallerIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerIdNumber == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialerCalleridItemBinding((ConstraintLayout) rootView, imgSelectedCallerId,
          tvCalerIdLocation, tvCalerIdLocationState, tvCallerIdLabel, tvCallerIdNumber, view2);
    }
    // Evaluated only after a break, turning the int id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
