/*
 * Wires a contact row's views into a ContactsFgmtAdapter.ViewHolder and releases them again. The
 * constructor looks up each view by id in the row's root, casts it to the field's type and stores
 * it on the target. It also attaches a debouncing click listener to the contact_item layout that
 * calls onContactClicked. unbind must run at most once, after construction; it clears every field
 * and then detaches the click listener, so the row no longer calls into the holder.
 */
package com.torteren.app.viper.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

public class ContactsFgmtAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ContactsFgmtAdapter.ViewHolder target;

  /**
   * Keeps the contact_item view so unbind can later remove the click listener attached to it.
   */
  private View view7f0a015d;

  @UiThread
  public ContactsFgmtAdapter$ViewHolder_ViewBinding(final ContactsFgmtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mFirstLetter = Utils.findRequiredViewAsType(source, R.id.contact_first_letter, "field 'mFirstLetter'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'mFullName'", TextView.class);
    target.mShortName = Utils.findRequiredViewAsType(source, R.id.contact_shortname, "field 'mShortName'", CircularTextView.class);
    target.mListItemDivider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'mListItemDivider'");
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    // Looked up once as a plain View so the same object serves both as the mContactLayout field
    // and as the click target.
    view = Utils.findRequiredView(source, R.id.contact_item, "field 'mContactLayout' and method 'onContactClicked'");
    target.mContactLayout = Utils.castView(view, R.id.contact_item, "field 'mContactLayout'", RelativeLayout.class);
    view7f0a015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClicked();
      }
    });
    target.mIsServerContact = Utils.findRequiredViewAsType(source, R.id.is_server_contact, "field 'mIsServerContact'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFgmtAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLetter = null;
    target.mFullName = null;
    target.mShortName = null;
    target.mListItemDivider = null;
    target.mProfileImage = null;
    target.mContactLayout = null;
    target.mIsServerContact = null;

    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
  }
}
