/*
 * Wires the contact edit screen to its activity. The constructor looks up layout panels, two email
 * fields and two cancel icons by id and stores them on the activity, where a missing id or wrong
 * type throws. It then attaches debounced click listeners that forward taps on eight views to
 * activity methods. Each clickable view is also kept in a field of this binding, because unbind
 * needs it to detach the listener after the activity's own fields are nulled. unbind may run once.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class ContactEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the guard against unbinding
   * twice.
   */
  private ContactEditActivity target;

  /**
   * The eight View fields here hold the clicked views themselves, so their listeners can be
   * removed even though several of them have no matching activity field.
   */
  private View cancelEmail1View;

  private View cancelEmail2View;

  private View addPhoneView;

  private View addEmailView;

  private View saveContactView;

  private View editNameView;

  private View profileImageLayoutView;

  private View addTextView;

  @UiThread
  public ContactEditActivity_ViewBinding(ContactEditActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is searched
    // and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactEditActivity_ViewBinding(final ContactEditActivity target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", RelativeLayout.class);
    target.emailPanel1 = Utils.findRequiredViewAsType(source, R.id.emailPanel1, "field 'emailPanel1'", LinearLayout.class);
    target.emailPanel2 = Utils.findRequiredViewAsType(source, R.id.emailPanel2, "field 'emailPanel2'", LinearLayout.class);
    target.etEmail2 = Utils.findRequiredViewAsType(source, R.id.edit_email2_field_text, "field 'etEmail2'", EditText.class);
    target.etEmail1 = Utils.findRequiredViewAsType(source, R.id.edit_email_field_text, "field 'etEmail1'", EditText.class);
    // A view that is both a field and a click target is found once, checked and cast to ImageView
    // by castView, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.cancel_email_1, "field 'cancelEmail1' and method 'setCancelEmail1'");
    target.cancelEmail1 = Utils.castView(view, R.id.cancel_email_1, "field 'cancelEmail1'", ImageView.class);
    cancelEmail1View = view;
    // DebouncingOnClickListener forwards to doClick and ignores clicks that arrive while an
    // earlier one is still being debounced, so a quick double tap does not run setCancelEmail1
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCancelEmail1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_email_2, "field 'cancelEmail2' and method 'setCancelEmail2'");
    target.cancelEmail2 = Utils.castView(view, R.id.cancel_email_2, "field 'cancelEmail2'", ImageView.class);
    cancelEmail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCancelEmail2();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_phone, "method 'onAddPhoneNumber'");
    addPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_email, "method 'addEmail'");
    addEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_save_contact, "method 'onSave'");
    saveContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_contact_name, "method 'editNameClicked'");
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNameClicked();
      }
    });
    // The profile image area and the add_text view both open the same selectImagePopUp handler, so
    // a change to that method affects both.
    view = Utils.findRequiredView(source, R.id.profile_image_layout, "method 'selectImagePopUp'");
    profileImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImagePopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text, "method 'selectImagePopUp'");
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImagePopUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactEditActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.parentPanel = null;
    target.emailPanel1 = null;
    target.emailPanel2 = null;
    target.etEmail2 = null;
    target.etEmail1 = null;
    target.cancelEmail1 = null;
    target.cancelEmail2 = null;

    // Listeners are detached after the activity fields are nulled. The views are still reachable
    // through this binding's own fields, and clearing the listeners drops each anonymous class's
    // reference to the activity.
    cancelEmail1View.setOnClickListener(null);
    cancelEmail1View = null;
    cancelEmail2View.setOnClickListener(null);
    cancelEmail2View = null;
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
    addEmailView.setOnClickListener(null);
    addEmailView = null;
    saveContactView.setOnClickListener(null);
    saveContactView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    profileImageLayoutView.setOnClickListener(null);
    profileImageLayoutView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
  }
}
