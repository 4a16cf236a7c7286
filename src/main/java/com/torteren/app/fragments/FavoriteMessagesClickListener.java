/*
 * Click listener that keeps a reference to the favorite messages fragment; its onClick does
 * nothing.
 */
package com.torteren.app.fragments;

import android.view.View;

class FavoriteMessagesClickListener implements View.OnClickListener {
    final FavoriteMessagesFragment fragment;

    FavoriteMessagesClickListener(final FavoriteMessagesFragment favoriteMessagesFragment) {
        this.fragment = favoriteMessagesFragment;
    }

    public void onClick(final View view) {
    }
}
