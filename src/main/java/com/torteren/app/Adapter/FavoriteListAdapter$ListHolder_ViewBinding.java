/*
 * Binds the five view fields of a favorites list row holder to views found by id in the row's
 * root, and nulls them on unbind. Each lookup goes through findRequiredViewAsType, which fails at
 * once when an id is absent or the view has an unexpected type, so the row layout must contain all
 * five ids. The server badge is looked up as a RoundedImageView.
 */
package com.torteren.app.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class FavoriteListAdapter$ListHolder_ViewBinding implements Unbinder {
  private FavoriteListAdapter.ListHolder target;

  public FavoriteListAdapter$ListHolder_ViewBinding(FavoriteListAdapter.ListHolder target,
      View source) {
    this.target = target;

    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    target.rlContactlayout = Utils.findRequiredViewAsType(source, R.id.rlContactlayout, "field 'rlContactlayout'", RelativeLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.mServerContactImage = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mServerContactImage'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteListAdapter.ListHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing a
    // holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mShortName = null;
    target.rlContactlayout = null;
    target.tvContactName = null;
    target.mServerContactImage = null;
  }
}
