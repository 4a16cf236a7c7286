/*
 * Binds the pick-number dialog layout: a LinearLayout root holding a ListView and a TextView, both
 * required. inflate produces R.layout.dialog_pick_number, and bind looks the two views up,
 * returning a binding only when both exist.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class DialogPickNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvNumbers;

    @NonNull
    public final TextView tvContactName;

    private DialogPickNumberBinding(@NonNull LinearLayout rootView, @NonNull ListView lvNumbers,
            @NonNull TextView tvContactName) {
        this.rootView = rootView;
        this.lvNumbers = lvNumbers;
        this.tvContactName = tvContactName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; the explicit addView
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pick_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickNumberBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view for the error.
        int id;
        missingId: {
            // lv_numbers is checked first, so if both views are missing the error names
            // lv_numbers.
            id = R.id.lv_numbers;
            ListView lvNumbers = ViewBindings.findChildViewById(rootView, id);
            if (lvNumbers == null) {
                break missingId;
            }

            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the layout root is of another
            // type.
            return new DialogPickNumberBinding((LinearLayout) rootView, lvNumbers, tvContactName);
        }
        // Builds a message such as "Missing required view with ID: ...:id/tv_contact_name" from
        // the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
