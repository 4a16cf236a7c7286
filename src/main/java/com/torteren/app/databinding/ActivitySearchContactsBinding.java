/*
 * Finds the card and the search field inside the inflated activity_search_contacts layout and
 * holds them as final fields. inflate builds the view tree and passes it to bind. bind fails with
 * a NullPointerException naming the first id it cannot find, and getRoot exposes the root.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class ActivitySearchContactsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText etSearchContacts;

    private ActivitySearchContactsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
        @NonNull EditText etSearchContacts) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.etSearchContacts = etSearchContacts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams from it; attaching is done by
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchContactsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id on the view that was
        // missing.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.et_search_contacts;
            EditText etSearchContacts = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContacts == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivitySearchContactsBinding((RelativeLayout) rootView, cardView,
                etSearchContacts);
        }
        // getResourceName gives the full resource name, so the message reads like "Missing
        // required view with ID: <package>:id/card_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
