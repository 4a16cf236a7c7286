/*
 * Binds the bottom_sheet_options layout, a ConstraintLayout holding four groups of views (cancel,
 * park call, switch to carrier, transfer call), each bound as a lyt container, an img icon and a
 * tv label. inflate creates the tree and hands its root to bind. bind resolves all twelve children
 * by id before calling the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing one in lookup order, so callers never receive a
 * partly filled binding.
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

public final class BottomSheetOptionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike the child fields, it is not looked up but cast from the view
     * passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgParkCall;

    @NonNull
    public final ImageView imgSwitchToCarrier;

    @NonNull
    public final ImageView imgTransferCall;

    @NonNull
    public final ConstraintLayout lytCancel;

    @NonNull
    public final ConstraintLayout lytParkCall;

    @NonNull
    public final ConstraintLayout lytSwitchToCarrier;

    @NonNull
    public final ConstraintLayout lytTransferCall;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvParkCall;

    @NonNull
    public final TextView tvSwitchToCarrier;

    /**
     * Looked up by the id tv_trasfer_call; the layout's id must match that spelling exactly for
     * bind to succeed.
     */
    @NonNull
    public final TextView tvTrasferCall;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private BottomSheetOptionsBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imgCancel, @NonNull ImageView imgParkCall,
        @NonNull ImageView imgSwitchToCarrier, @NonNull ImageView imgTransferCall,
        @NonNull ConstraintLayout lytCancel, @NonNull ConstraintLayout lytParkCall,
        @NonNull ConstraintLayout lytSwitchToCarrier, @NonNull ConstraintLayout lytTransferCall,
        @NonNull TextView tvCancel, @NonNull TextView tvParkCall,
        @NonNull TextView tvSwitchToCarrier, @NonNull TextView tvTrasferCall) {
        this.rootView = rootView;
        this.imgCancel = imgCancel;
        this.imgParkCall = imgParkCall;
        this.imgSwitchToCarrier = imgSwitchToCarrier;
        this.imgTransferCall = imgTransferCall;
        this.lytCancel = lytCancel;
        this.lytParkCall = lytParkCall;
        this.lytSwitchToCarrier = lytSwitchToCarrier;
        this.lytTransferCall = lytTransferCall;
        this.tvCancel = tvCancel;
        this.tvParkCall = tvParkCall;
        this.tvSwitchToCarrier = tvSwitchToCarrier;
        this.tvTrasferCall = tvTrasferCall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params are applied.
     */
    @NonNull
    public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means inflate returns the layout's own root, which bind needs, whereas
        // true would return parent instead. When asked, addView below does the attaching, and it
        // throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.bottom_sheet_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of bottom_sheet_options; a root that is not a ConstraintLayout passes every
     * lookup and then fails at the cast just before construction.
     */
    @NonNull
    public static BottomSheetOptionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups go images first, then layouts, then labels; with img_cancel and tv_cancel both
        // missing, only img_cancel is named.
        missingId: {
            id = R.id.img_cancel;
            // The generic result is cast to ImageView on assignment, so a view with this id but
            // another type throws ClassCastException instead of breaking out.
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.img_park_call;
            ImageView imgParkCall = ViewBindings.findChildViewById(rootView, id);
            if (imgParkCall == null) {
                break missingId;
            }

            id = R.id.img_switch_to_carrier;
            ImageView imgSwitchToCarrier = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitchToCarrier == null) {
                break missingId;
            }

            id = R.id.img_transfer_call;
            ImageView imgTransferCall = ViewBindings.findChildViewById(rootView, id);
            if (imgTransferCall == null) {
                break missingId;
            }

            id = R.id.lyt_cancel;
            ConstraintLayout lytCancel = ViewBindings.findChildViewById(rootView, id);
            if (lytCancel == null) {
                break missingId;
            }

            id = R.id.lyt_park_call;
            ConstraintLayout lytParkCall = ViewBindings.findChildViewById(rootView, id);
            if (lytParkCall == null) {
                break missingId;
            }

            id = R.id.lyt_switch_to_carrier;
            ConstraintLayout lytSwitchToCarrier = ViewBindings.findChildViewById(rootView, id);
            if (lytSwitchToCarrier == null) {
                break missingId;
            }

            id = R.id.lyt_transfer_call;
            ConstraintLayout lytTransferCall = ViewBindings.findChildViewById(rootView, id);
            if (lytTransferCall == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_park_call;
            TextView tvParkCall = ViewBindings.findChildViewById(rootView, id);
            if (tvParkCall == null) {
                break missingId;
            }

            id = R.id.tv_switch_to_carrier;
            TextView tvSwitchToCarrier = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchToCarrier == null) {
                break missingId;
            }

            id = R.id.tv_trasfer_call;
            TextView tvTrasferCall = ViewBindings.findChildViewById(rootView, id);
            if (tvTrasferCall == null) {
                break missingId;
            }

            // Runs only when none of the twelve lookups has broken out of the block.
            return new BottomSheetOptionsBinding((ConstraintLayout) rootView, imgCancel,
                imgParkCall, imgSwitchToCarrier, imgTransferCall, lytCancel, lytParkCall,
                lytSwitchToCarrier, lytTransferCall, tvCancel, tvParkCall, tvSwitchToCarrier,
                tvTrasferCall);
        }
        // Turns the id into its full name for the message, e.g. com.torteren.app:id/img_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id holds the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
