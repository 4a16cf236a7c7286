/*
 * Wraps the blank_item layout, whose root RelativeLayout is its only bound view, so bind does no
 * child lookups. bind can fail only on a null root or on a root that is not a RelativeLayout.
 * inflate never lets the inflater attach the view and adds the root to the parent itself when
 * asked.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.app.R;

public final class BlankItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout blankView;

    private BlankItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout blankView) {
        this.rootView = rootView;
        this.blankView = blankView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlankItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.blank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlankItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored
        // silently; the check fails early with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // blankView and the root are one and the same object.
        RelativeLayout blankView = (RelativeLayout) rootView;

        return new BlankItemBinding((RelativeLayout) rootView, blankView);
    }
}
