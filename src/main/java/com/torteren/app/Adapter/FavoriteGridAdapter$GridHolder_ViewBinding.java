/*
 * Binds the four view fields of a favorites grid cell holder to views found by id inside the given
 * root view, and clears them again on unbind. The constructor uses findRequiredViewAsType, which
 * fails at once if a view is missing or has another type. The holder is kept only until unbind
 * runs.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class FavoriteGridAdapter$GridHolder_ViewBinding implements Unbinder {
  private FavoriteGridAdapter.GridHolder target;

  public FavoriteGridAdapter$GridHolder_ViewBinding(FavoriteGridAdapter.GridHolder target,
      View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mServerContactImage = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mServerContactImage'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
  }

  @Override
  public void unbind() {
    FavoriteGridAdapter.GridHolder target = this.target;
    // Nulling the target on the first call makes a second unbind throw rather than quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mServerContactImage = null;
    target.tvContactName = null;
    target.mShortName = null;
  }
}
