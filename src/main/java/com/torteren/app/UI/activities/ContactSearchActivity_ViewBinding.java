/*
 * Binds a ContactSearchActivity to its layout. Five views are looked up by id and stored on the
 * activity. The back icon gets a click handler that calls cancelClicked, and the results list gets
 * an item-click handler that passes the tapped position to onContactClicked. unbind clears those
 * fields and both listeners, and it throws if called a second time.
 */
package com.torteren.app.UI.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.app.R;
import com.torteren.app.UI.widget.IndexableListView;

public class ContactSearchActivity_ViewBinding implements Unbinder {
  private ContactSearchActivity target;

  private View view7f0a008c;

  private View view7f0a0397;

  public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws and no further
   * fields are bound.
   */
  public ContactSearchActivity_ViewBinding(final ContactSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'cancelClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.etSearchText, "field 'etSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lvSearchResults, "field 'lvSearchResults' and method 'onContactClicked'");
    // lvSearchResults must be an IndexableListView. It is also kept untyped in view7f0a0397 so
    // unbind can reach it as an AdapterView.
    target.lvSearchResults = Utils.castView(view, R.id.lvSearchResults, "field 'lvSearchResults'", IndexableListView.class);
    view7f0a0397 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the clicked view and row id are dropped, so
        // onContactClicked has to map the position back to a contact itself.
        target.onContactClicked(p2);
      }
    });
    target.layoutSearchDialer = Utils.findRequiredViewAsType(source, R.id.layoutSearchDialer, "field 'layoutSearchDialer'", LinearLayout.class);
    target.clearSearchedText = Utils.findRequiredViewAsType(source, R.id.clear_searched_text, "field 'clearSearchedText'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etSearchText = null;
    target.lvSearchResults = null;
    target.layoutSearchDialer = null;
    target.clearSearchedText = null;

    // Both listeners are removed. The item-click listener is cleared through the AdapterView cast
    // because that is how it was installed.
    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
    ((AdapterView<?>) view7f0a0397).setOnItemClickListener(null);
    view7f0a0397 = null;
  }
}
