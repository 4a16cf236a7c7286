/*
 * Connects a ComposeFaxActivity to the views of its layout. The constructor looks up each view by
 * resource id through ButterKnife's Utils and stores it in a field of the activity. For five of
 * those views it also installs a click listener that forwards to a method of the activity. Those
 * five views are kept in this object's own fields so that unbind can later detach their listeners.
 * After unbind every bound field of the activity is null, and a second unbind throws
 * IllegalStateException.
 */
package com.torteren.app.UI.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteren.app.R;
import com.torteren.app.UI.search.SearchBox;

/**
 * Implements Unbinder so the owner can release the bindings, and holds the activity only until
 * unbind clears it.
 */
public class ComposeFaxActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  private ComposeFaxActivity target;

  /**
   * Holds the add_attachment view so its click listener can be removed in unbind. The other
   * view-prefixed fields do the same for txtLow, txtMedium, txtHigh and add_contact.
   */
  private View view7f0a005d;

  private View view7f0a06ae;

  private View view7f0a06af;

  private View view7f0a06aa;

  private View view7f0a0064;

  /**
   * Binds against the window's decor view, so every id must resolve somewhere in the activity's
   * whole view tree. Call it only after the content view is set, or the required lookups throw.
   */
  public ComposeFaxActivity_ViewBinding(ComposeFaxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws with the quoted description, and the cast
   * variants also throw when the view is not of the stated class. So one missing or mistyped view
   * aborts the binding of every field after it.
   */
  public ComposeFaxActivity_ViewBinding(final ComposeFaxActivity target, View source) {
    this.target = target;

    View view;
    target.attachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'attachment'", TextView.class);
    // A view that also gets a listener is fetched untyped first and cast for the field afterwards.
    // This lets the same instance be kept in the matching private field for unbind.
    view = Utils.findRequiredView(source, R.id.add_attachment, "field 'add_attachment' and method 'imageSelector'");
    target.add_attachment = Utils.castView(view, R.id.add_attachment, "field 'add_attachment'", Button.class);
    view7f0a005d = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a rapid double tap
    // does not start imageSelector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageSelector();
      }
    });
    target.rlToLayout = Utils.findRequiredViewAsType(source, R.id.rl_ToLayout, "field 'rlToLayout'", RelativeLayout.class);
    target.etCC = Utils.findRequiredViewAsType(source, R.id.etCC, "field 'etCC'", EditText.class);
    target.rlToCC = Utils.findRequiredViewAsType(source, R.id.rl_ToCC, "field 'rlToCC'", RelativeLayout.class);
    target.rlFrom = Utils.findRequiredViewAsType(source, R.id.rl_from, "field 'rlFrom'", RelativeLayout.class);
    target.txtFaxQuality = Utils.findRequiredViewAsType(source, R.id.txtFaxQuality, "field 'txtFaxQuality'", TextView.class);
    // The three quality buttons share onMultiToggleClick and pass the clicked view. The activity
    // therefore tells Low, Medium and High apart by the view it receives, not by separate
    // handlers.
    view = Utils.findRequiredView(source, R.id.txtLow, "field 'txtLow' and method 'onMultiToggleClick'");
    target.txtLow = Utils.castView(view, R.id.txtLow, "field 'txtLow'", RadioButton.class);
    view7f0a06ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiToggleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMedium, "field 'txtMedium' and method 'onMultiToggleClick'");
    target.txtMedium = Utils.castView(view, R.id.txtMedium, "field 'txtMedium'", RadioButton.class);
    view7f0a06af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiToggleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtHigh, "field 'txtHigh' and method 'onMultiToggleClick'");
    target.txtHigh = Utils.castView(view, R.id.txtHigh, "field 'txtHigh'", RadioButton.class);
    view7f0a06aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultiToggleClick(p0);
      }
    });
    target.rlFaxquality = Utils.findRequiredViewAsType(source, R.id.rl_faxquality, "field 'rlFaxquality'", LinearLayout.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", LinearLayout.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", TextView.class);
    target.rlSubject = Utils.findRequiredViewAsType(source, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    target.btnImageSelector = Utils.findRequiredViewAsType(source, R.id.btnImageSelector, "field 'btnImageSelector'", ImageView.class);
    target.etFaxDid = Utils.findRequiredViewAsType(source, R.id.etFaxDid, "field 'etFaxDid'", TextInputEditText.class);
    target.switchCoverLetter = Utils.findRequiredViewAsType(source, R.id.switchCoverLetter, "field 'switchCoverLetter'", Switch.class);
    // Field name and id differ here: progressBar is bound from R.id.loader, and etMemo below is
    // bound from R.id.txtFaxContent. Renaming either side must keep each pair in step.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loader, "field 'progressBar'", ProgressBar.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.txtFaxContent, "field 'etMemo'", TextInputEditText.class);
    target.txtConfEmail = Utils.findRequiredViewAsType(source, R.id.txtConfEmail, "field 'txtConfEmail'", TextView.class);
    target.etConfEmailContent = Utils.findRequiredViewAsType(source, R.id.etConfEmailContent, "field 'etConfEmailContent'", EditText.class);
    target.faxImageContainer = Utils.findRequiredViewAsType(source, R.id.faxImageContainer, "field 'faxImageContainer'", LinearLayout.class);
    // The add_contact icon is what triggers onToEditTextClicked, and the handler takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.add_contact, "field 'addContact' and method 'onToEditTextClicked'");
    target.addContact = Utils.castView(view, R.id.add_contact, "field 'addContact'", ImageView.class);
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToEditTextClicked();
      }
    });
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", TextView.class);
    target.etxtFrom = Utils.findRequiredViewAsType(source, R.id.etxtFrom, "field 'etxtFrom'", EditText.class);
    target.rlMemo = Utils.findRequiredViewAsType(source, R.id.rl_memo, "field 'rlMemo'", RelativeLayout.class);
    target.cancelNewFax = Utils.findRequiredViewAsType(source, R.id.cancel_new_fax, "field 'cancelNewFax'", ImageView.class);
    target.sendFax = Utils.findRequiredViewAsType(source, R.id.send_fax, "field 'sendFax'", TextView.class);
    target.sendFaxToolbar = Utils.findRequiredViewAsType(source, R.id.send_fax_toolbar, "field 'sendFaxToolbar'", LinearLayout.class);
    target.txtCC = Utils.findRequiredViewAsType(source, R.id.txtCC, "field 'txtCC'", TextView.class);
    target.subjectContainer = Utils.findRequiredViewAsType(source, R.id.subjectContainer, "field 'subjectContainer'", TextInputLayout.class);
    target.faxContentContainer = Utils.findRequiredViewAsType(source, R.id.faxContentContainer, "field 'faxContentContainer'", TextInputLayout.class);
    target.confEmailContainer = Utils.findRequiredViewAsType(source, R.id.confEmailContainer, "field 'confEmailContainer'", TextInputLayout.class);
    target.llRecipents = Utils.findRequiredViewAsType(source, R.id.llRecipents, "field 'llRecipents'", LinearLayout.class);
    target.searchboxWrapper = Utils.findRequiredViewAsType(source, R.id.search_wrapper, "field 'searchboxWrapper'", RelativeLayout.class);
    // SearchBox is the app's own view class, so this cast passes only if the layout declares that
    // type or a subclass of it.
    target.search = Utils.findRequiredViewAsType(source, R.id.searchbox, "field 'search'", SearchBox.class);
    target.etSendingFrom = Utils.findRequiredViewAsType(source, R.id.etSendingFrom, "field 'etSendingFrom'", EditText.class);
    target.addSendFromCallerId = Utils.findRequiredViewAsType(source, R.id.addSendFromCallerId, "field 'addSendFromCallerId'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields after this object is marked unbound.
    ComposeFaxActivity target = this.target;
    // Guards against a second unbind: the first call leaves target null, so repeating it throws
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor bound, so the activity no longer refers to the views
    // of its layout.
    target.attachment = null;
    target.add_attachment = null;
    target.rlToLayout = null;
    target.etCC = null;
    target.rlToCC = null;
    target.rlFrom = null;
    target.txtFaxQuality = null;
    target.txtLow = null;
    target.txtMedium = null;
    target.txtHigh = null;
    target.rlFaxquality = null;
    target.rlCover = null;
    target.txtSubject = null;
    target.rlSubject = null;
    target.btnImageSelector = null;
    target.etFaxDid = null;
    target.switchCoverLetter = null;
    target.progressBar = null;
    target.etSubject = null;
    target.etMemo = null;
    target.txtConfEmail = null;
    target.etConfEmailContent = null;
    target.faxImageContainer = null;
    target.addContact = null;
    target.txtFrom = null;
    target.etxtFrom = null;
    target.rlMemo = null;
    target.cancelNewFax = null;
    target.sendFax = null;
    target.sendFaxToolbar = null;
    target.txtCC = null;
    target.subjectContainer = null;
    target.faxContentContainer = null;
    target.confEmailContainer = null;
    target.llRecipents = null;
    target.searchboxWrapper = null;
    target.search = null;
    target.etSendingFrom = null;
    target.addSendFromCallerId = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on the views would keep it reachable through those views.
    view7f0a005d.setOnClickListener(null);
    view7f0a005d = null;
    view7f0a06ae.setOnClickListener(null);
    view7f0a06ae = null;
    view7f0a06af.setOnClickListener(null);
    view7f0a06af = null;
    view7f0a06aa.setOnClickListener(null);
    view7f0a06aa = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
  }
}
