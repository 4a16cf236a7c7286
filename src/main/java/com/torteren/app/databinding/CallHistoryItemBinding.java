/*
 * Binds the call_history_item layout to a RelativeLayout root and eight typed children. inflate
 * builds the tree without letting the inflater attach it, adds it to the parent if asked, and
 * passes the root to bind. bind resolves the children in a fixed order and builds the binding only
 * once all of them are present; otherwise it throws a NullPointerException naming the first absent
 * id. Three of the text views are typed CustomFontTextView, so the layout must declare them with
 * that class for the assignments in bind to hold.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class CallHistoryItemBinding implements ViewBinding {
    /**
     * The item's root, distinct from rlContactlayout and rlInfoHolder, which are RelativeLayouts
     * found by id under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView contactImage;

    @NonNull
    public final ImageView ivInfo;

    /**
     * A plain TextView, unlike the three CustomFontTextView fields.
     */
    @NonNull
    public final TextView pipe;

    @NonNull
    public final RelativeLayout rlContactlayout;

    @NonNull
    public final RelativeLayout rlInfoHolder;

    @NonNull
    public final CustomFontTextView txtCallerID;

    @NonNull
    public final CustomFontTextView txtDuration;

    @NonNull
    public final CustomFontTextView txtTime;

    private CallHistoryItemBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView contactImage, @NonNull ImageView ivInfo, @NonNull TextView pipe,
        @NonNull RelativeLayout rlContactlayout, @NonNull RelativeLayout rlInfoHolder,
        @NonNull CustomFontTextView txtCallerID, @NonNull CustomFontTextView txtDuration,
        @NonNull CustomFontTextView txtTime) {
        this.rootView = rootView;
        this.contactImage = contactImage;
        this.ivInfo = ivInfo;
        this.pipe = pipe;
        this.rlContactlayout = rlContactlayout;
        this.rlInfoHolder = rlInfoHolder;
        this.txtCallerID = txtCallerID;
        this.txtDuration = txtDuration;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the item's own root. When asked, addView below does the
        // attaching, and it throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.call_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallHistoryItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The ids here mix naming styles, such as rlContactlayout and rl_info_holder; each lookup
        // must match the layout's id exactly.
        missingId: {
            id = R.id.contact_image;
            ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
            if (contactImage == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.pipe;
            TextView pipe = ViewBindings.findChildViewById(rootView, id);
            if (pipe == null) {
                break missingId;
            }

            id = R.id.rlContactlayout;
            RelativeLayout rlContactlayout = ViewBindings.findChildViewById(rootView, id);
            if (rlContactlayout == null) {
                break missingId;
            }

            id = R.id.rl_info_holder;
            RelativeLayout rlInfoHolder = ViewBindings.findChildViewById(rootView, id);
            if (rlInfoHolder == null) {
                break missingId;
            }

            id = R.id.txtCallerID;
            // Assignment casts the found view to CustomFontTextView, so a view with this id of
            // another class throws ClassCastException instead of being reported missing.
            CustomFontTextView txtCallerID = ViewBindings.findChildViewById(rootView, id);
            if (txtCallerID == null) {
                break missingId;
            }

            id = R.id.txtDuration;
            CustomFontTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtDuration == null) {
                break missingId;
            }

            id = R.id.txtTime;
            CustomFontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; a root that is not a
            // RelativeLayout fails at this cast.
            return new CallHistoryItemBinding((RelativeLayout) rootView, contactImage, ivInfo, pipe,
                rlContactlayout, rlInfoHolder, txtCallerID, txtDuration, txtTime);
        }
        // Gives the missing id's full name, e.g. com.torteren.app:id/txtDuration.
        String missingId = rootView.getResources().getResourceName(id);
        // Each step overwrites id before its lookup, so this names the failing one; if only
        // txtTime is missing, the message ends with its name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
