/*
 * Looks up the about screen's views by id and assigns them to the matching fields of the activity,
 * then sets those fields back to null in unbind.
 */
package com.torteren.app.UI.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity aboutActivity) {
    // The one-argument form searches the window's decor view, so it only finds the views once the
    // activity's content view has been set.
    this(aboutActivity, aboutActivity.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {
    this.target = aboutActivity;
    // Each lookup throws if the id is missing from the view tree or the view found is not of the
    // given class, and the quoted field name goes into that error message.
    aboutActivity.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
    aboutActivity.txt_note1 = Utils.findRequiredViewAsType(view, R.id.txt_note1, "field 'txt_note1'", TextView.class);
    aboutActivity.txt_note2 = Utils.findRequiredViewAsType(view, R.id.txt_note2, "field 'txt_note2'", TextView.class);
    aboutActivity.txt_note3 = Utils.findRequiredViewAsType(view, R.id.txt_note3, "field 'txt_note3'", TextView.class);
    aboutActivity.txt_note4 = Utils.findRequiredViewAsType(view, R.id.txt_note4, "field 'txt_note4'", TextView.class);
    aboutActivity.txtLoading = Utils.findRequiredViewAsType(view, R.id.txtLoading, "field 'txtLoading'", TextView.class);
    aboutActivity.loadingProgress = Utils.findRequiredViewAsType(view, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
    aboutActivity.mToolBarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    aboutActivity.mToolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AboutActivity aboutActivity = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (aboutActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      aboutActivity.webview = null;
      aboutActivity.txt_note1 = null;
      aboutActivity.txt_note2 = null;
      aboutActivity.txt_note3 = null;
      aboutActivity.txt_note4 = null;
      aboutActivity.txtLoading = null;
      aboutActivity.loadingProgress = null;
      aboutActivity.mToolBarTitle = null;
      aboutActivity.mToolBar = null;
    }
  }
}
