/*
 * Hosts the MMS compose flow in a single container. On first creation it shows MMSContactFragment.
 * When isGroup(true) is called, it swaps in MMSComposeGroupFragment and retitles the toolbar.
 * Callers use MMSInterface and the public methods to recolor the toolbar, set its title and
 * subtitle, or hand a list of numbers to MMSHistoryOrCreateActivity, which also closes this
 * screen.
 */
package com.torteren.app.UI.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torteren.app.MMSInterface;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.fragments.MMSComposeGroupFragment;
import com.torteren.app.fragments.MMSContactFragment;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MMSComposeActivity extends PermissionsSupportActivity implements MMSInterface {

    public static final String KEY_BOARD = "keyboard";
    public static final String DIAL_PAD = "dial_pad";
    /**
     * Set in init and read by collapseTabs, so collapseTabs relies on init having run first.
     */
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mms_compose);
        init();
    }

    private void init() {
        // After a configuration change the FragmentManager restores the previous fragment. A new
        // contact fragment is added only when the container is empty; otherwise the restored one
        // is kept.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current == null) {
            doFragmentTransaction(new MMSContactFragment());
        }
        mToolbar = findViewById(R.id.compose_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.colorToolbarTitle));
        mToolbar.setSubtitleTextColor(getResources().getColor(R.color.colorToolbarTitle));
        mToolbar.setCollapseIcon(getResources().getDrawable(R.drawable.search_view_back_arrow));
        mToolbar.setContentInsetStartWithNavigation(0);
        // The title follows the restored fragment. A restored group fragment keeps "New Group",
        // while a fresh start (current is null) or a contact fragment shows "Select Contact".
        getSupportActionBar().setTitle(current instanceof MMSComposeGroupFragment ? "New Group" : "Select Contact");
    }

    /**
     * Replaces rather than adds, so at most one fragment sits in the container. The transaction is
     * not put on the back stack, so Back does not return from the group fragment to the contact
     * list.
     */
    private void doFragmentTransaction(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.container, fragment);
        mFragmentTransaction.commit();
    }

    @Override
    public void collapseTabs(boolean collapse) {
        if (collapse) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            mToolbar.setBackground(getResources().getDrawable(R.drawable.bg_gradient_theme_color));
        }
    }

    @Override
    public void isGroup(boolean bool) {
        if (bool) {
            getSupportActionBar().setTitle("New Group");
            doFragmentTransaction(new MMSComposeGroupFragment());
        }
    }

    public void setToolbarTitleAndSubtitle(String toolbarTitle, String Subtitle) {
        // Skips both null and the literal string "null", so passing String.valueOf of a null value
        // leaves the current text in place. Either argument can be updated on its own.
        if (toolbarTitle != null && !toolbarTitle.equals("null")) getSupportActionBar().setTitle(toolbarTitle);
        if (Subtitle != null && !Subtitle.equals("null"))
            getSupportActionBar().setSubtitle(Subtitle);
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard for whichever view has focus before the default back handling
        // runs.
        Utils.closeKeyboard(getCurrentFocus());
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated like Back, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cast below requires the caller to pass an ArrayList; any other List implementation
     * throws ClassCastException. The finish call removes this screen, so Back from the history
     * screen does not return here.
     */
    public void openMMSHistoryOrCreateActivity(List<String> mNumbersList) {
        Intent i = new Intent(this, MMSHistoryOrCreateActivity.class);
        i.putStringArrayListExtra("numbers_list", (ArrayList<String>) mNumbersList);
        i.putExtra("compose from", 1);
        startActivity(i);
        finish();
    }
}
