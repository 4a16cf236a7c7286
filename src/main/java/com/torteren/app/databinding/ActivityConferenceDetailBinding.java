/*
 * Wraps the conference detail layout in a holder with typed references to its root RelativeLayout,
 * a card, a RecyclerView and a toolbar. Both inflate overloads end in bind, which looks up each
 * child by resource id and builds the holder only when all three are found.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivityConferenceDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView rvConference;

    @NonNull
    public final Toolbar toolBar;

    private ActivityConferenceDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
            @NonNull RecyclerView rvConference, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.card = card;
        this.rvConference = rvConference;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; a non-null parent only supplies layout params, and attaching
        // is done below so the returned root is the layout's own view.
        View root = inflater.inflate(R.layout.activity_conference_detail, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConferenceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id holding that view's id and breaks out, so only the first
        // missing view of card, rvConference, toolBar is reported.
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.rvConference;
            RecyclerView rvConference = ViewBindings.findChildViewById(rootView, id);
            if (rvConference == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityConferenceDetailBinding((RelativeLayout) rootView, card, rvConference, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
