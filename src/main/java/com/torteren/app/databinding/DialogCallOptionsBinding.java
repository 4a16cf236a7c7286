/*
 * Wraps the inflated call-options dialog layout, exposing its seven required TextViews as final
 * fields on top of a LinearLayout root. inflate builds R.layout.dialog_call_options and passes the
 * result to bind, which looks up each view by id in order. It either constructs the binding with
 * all of them or throws, naming the first missing id.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class DialogCallOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvCallUser;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDelte;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserNumber;

    /**
     * Private, so instances only come from bind after every lookup has succeeded.
     */
    private DialogCallOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlock,
            @NonNull TextView tvCallUser, @NonNull TextView tvCopy, @NonNull TextView tvDelte,
            @NonNull TextView tvMessage, @NonNull TextView tvUserName, @NonNull TextView tvUserNumber) {
        this.rootView = rootView;
        this.tvBlock = tvBlock;
        this.tvCallUser = tvCallUser;
        this.tvCopy = tvCopy;
        this.tvDelte = tvDelte;
        this.tvMessage = tvMessage;
        this.tvUserName = tvUserName;
        this.tvUserNumber = tvUserNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView, so the
        // returned root stays the dialog layout itself, and a true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_call_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallOptionsBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view for the error.
        int id;
        missingId: {
            // Lookups run from tv_block to tv_user_number; when several views are absent, the
            // error names the earliest one in this sequence.
            id = R.id.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_call_user;
            TextView tvCallUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCallUser == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_delte;
            TextView tvDelte = ViewBindings.findChildViewById(rootView, id);
            if (tvDelte == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_number;
            TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNumber == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type fails here with
            // ClassCastException after all seven lookups pass.
            return new DialogCallOptionsBinding((LinearLayout) rootView, tvBlock, tvCallUser,
                    tvCopy, tvDelte, tvMessage, tvUserName, tvUserNumber);
        }
        // id still holds the failed lookup's id, for example R.id.tv_copy when tv_block and
        // tv_call_user were found but tv_copy was not, giving a message ending in ":id/tv_copy".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
