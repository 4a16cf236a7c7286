/*
 * Binds the bottom_sheet_incoming_calls layout, whose LinearLayout root also serves as bottomSheet
 * and must contain a progress_circular ProgressBar. inflate creates the tree without attaching it,
 * adds it to the parent if asked, and passes the root to bind. bind casts the root, looks up the
 * single child, and throws a NullPointerException naming progress_circular if that child is
 * absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class BottomSheetIncomingCallsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root: bind assigns it from rootView, not from an id lookup.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ProgressBar progressCircular;

    private BottomSheetIncomingCallsBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout bottomSheet, @NonNull ProgressBar progressCircular) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetIncomingCallsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetIncomingCallsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's own root, and parent only contributes
        // layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_incoming_calls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetIncomingCallsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException rather than the missing-view exception.
            LinearLayout bottomSheet = (LinearLayout) rootView;

            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            return new BottomSheetIncomingCallsBinding((LinearLayout) rootView, bottomSheet,
                progressCircular);
        }
        // Builds a readable message from the id, e.g. com.torteren.app:id/progress_circular.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
