/*
 * Binds the views with ButterKnife, sets up the toolbar, shows the app name and installed version,
 * and loads the privacy policy address from string resources into the web view. The
 * WebViewClient's page-finished callback hides the progress bar and loading text. The toolbar's
 * home button finishes the screen.
 */
package com.torteren.app.UI.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;

/**
 * About screen of the old settings: app name and version above the privacy policy page, which
 * loads in the web view while the progress row is shown.
 */
public class AboutActivity extends PermissionsSupportActivity {

    /**
     * The fields are package-private because ButterKnife assigns them in bind; the layout must
     * contain each id.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txt_note1)
    TextView txt_note1;
    @BindView(R.id.txt_note2)
    TextView txt_note2;
    @BindView(R.id.txt_note3)
    TextView txt_note3;
    @BindView(R.id.txt_note4)
    TextView txt_note4;
    @BindView(R.id.txtLoading)
    TextView txtLoading;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;
    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_about);
        // Binding has to follow setContentView, which creates the views it looks up.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        }
        mToolBarTitle.setText(R.string.about);
        txt_note1.setText(R.string.app_name);
        // If the package info cannot be found, the error is reported and txt_note2 keeps its
        // layout text.
        try {
            txt_note2.setText(getString(R.string.version_text, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }
        // Setting a WebViewClient also makes links tapped in the page load inside this web view
        // instead of an external browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can run more than once, for example after a redirect; hiding
                // views that are already gone does no harm.
                loadingProgress.setVisibility(View.GONE);
                txtLoading.setVisibility(View.GONE);
            }
        });
        webview.loadUrl(getString(R.string.privacy_policy_link));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes this screen, returning to the one that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
