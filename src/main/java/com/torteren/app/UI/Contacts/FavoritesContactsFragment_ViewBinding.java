/*
 * Binds the favorites fragment's RecyclerView and empty-state layout to its fields and nulls both
 * on unbind. A required id missing from the layout fails the lookup when the binding is made. A
 * second unbind throws because target is already cleared.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class FavoritesContactsFragment_ViewBinding implements Unbinder {
    private FavoritesContactsFragment target;

    public FavoritesContactsFragment_ViewBinding(FavoritesContactsFragment target, View source) {
        this.target = target;

        target.mContactFavoriteView = Utils.findRequiredViewAsType(source, R.id.favorite_view, "field 'mContactFavoriteView'", RecyclerView.class);
        target.layoutNoFav = Utils.findRequiredViewAsType(source, R.id.layout_no_fav, "field 'layoutNoFav'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FavoritesContactsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactFavoriteView = null;
        target.layoutNoFav = null;
    }
}
