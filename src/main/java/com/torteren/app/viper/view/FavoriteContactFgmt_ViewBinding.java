/*
 * Fills FavoriteContactFgmt's mContactFavoriteView with the RecyclerView whose id is
 * favorite_view, and clears it on unbind. The lookup throws if the view is missing, and unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.torteren.app.viper.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class FavoriteContactFgmt_ViewBinding implements Unbinder {
  private FavoriteContactFgmt target;

  @UiThread
  public FavoriteContactFgmt_ViewBinding(FavoriteContactFgmt target, View source) {
    this.target = target;

    target.mContactFavoriteView = Utils.findRequiredViewAsType(source, R.id.favorite_view, "field 'mContactFavoriteView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteContactFgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactFavoriteView = null;
  }
}
