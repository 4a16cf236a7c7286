/*
 * Screen for choosing a number for a new call. It offers a two-tab pager of recent calls and
 * contacts, a search field that opens SearchContactsActivity, and a button that opens the dialer.
 * Selection travels over the app-wide bus: a CallEvents.NumberSelected, whether posted on the bus
 * or re-posted from a returned activity result, becomes this activity's RESULT_OK data and the
 * activity finishes. The bus subscription lives from onCreate to onDestroy.
 */
package com.torteren.app.viper.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.UI.Contacts.ContactsActivity;
import com.torteren.app.utils.BusProvider;

import io.reactivex.disposables.Disposable;

public class AddCallActivity extends PermissionsSupportActivity {


    private static final int REQUEST_DIALED_NO = 5;
    /**
     * Intent extra keys sent to the launched activities; PARAM_SEARCHED_TEXT carries the search
     * field's trimmed text.
     */
    public static final String PARAM_SEARCHED_TEXT = "searched_text";
    public static final String NEW_CALL = "newcall";
    private static final int REQUEST_FROM_SEARCH = 7;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search_contacts)
    EditText etSearchContacts;
    @BindView(R.id.exit)
    ImageView imgExit;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    ContactsFgmt contactsFgmt;
    FavoriteContactFgmt favoritesContactsFragment;
    RecentCallFgmt recentCallFgmt;

    /**
     * One icon per pager position, in adapter order. onCreate indexes it by tab, so it needs at
     * least as many entries as getCount returns.
     */
    int[] icon = {
            R.drawable.recent_tab_icon_selector,
            R.drawable.contact_tab_icon_selector
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_call);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mSectionsPagerAdapter);
        tabs.setupWithViewPager(viewpager);
        // Icons are set after setupWithViewPager, which builds the tabs from the adapter and would
        // replace tabs configured earlier.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setIcon(icon[i]);
        }

        setUpEventListener();

        // A tap on the field hands off to the search screen.
        etSearchContacts.setOnClickListener(v -> {

            startSearch();

        });

        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void startSearch() {
        Intent intent = new Intent(this, SearchContactsActivity.class);

        // The field is the shared element, matched by its transition name, so the search screen
        // can animate from it.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, etSearchContacts,
                        ViewCompat.getTransitionName(etSearchContacts));
        intent.putExtra(PARAM_SEARCHED_TEXT, etSearchContacts.getText().toString().trim());
        // The result comes back through onActivityResult under REQUEST_FROM_SEARCH.
        startActivityForResult(intent, REQUEST_FROM_SEARCH, options.toBundle());
    }

    Disposable disposable;

    private void setUpEventListener() {
        disposable = BusProvider.getInstance()
                .toObserverable().subscribe(o -> {
                    // Other event types on the bus are ignored.
                    if (o instanceof CallEvents.NumberSelected) {
                        String number = ((CallEvents.NumberSelected) o).number;
                        Intent intent = new Intent();
                        // Parentheses, whitespace and hyphens are stripped before the number
                        // becomes the result data: "(12) 34-56" becomes "123456".
                        number = number.replaceAll("[()\\s-]+", "");
                        intent.setData(Uri.parse(number));
                        setResult(RESULT_OK, intent);
                        // Finishing here means the first matching event ends the screen.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops bus events from reaching this destroyed activity; the null check covers
        // a disposable that was never assigned.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @OnClick(R.id.fab)
    void dialerClicked() {
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra("dialer_tab", R.id.nav_dialer);
        // The orientation is locked to portrait on this activity before the dialer opens.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intent.putExtra(NEW_CALL, true);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. A returned number is re-posted as NumberSelected, and the
        // bus subscriber above sets it as this screen's result and finishes.
        if (resultCode == RESULT_OK) {
            BusProvider.getInstance().send(
                    new CallEvents.NumberSelected(data.getData().toString()));
        }
    }

    /**
     * Fragments are cached in the activity's fields, so repeated getItem calls for a position
     * return the same instance.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (recentCallFgmt == null) {
                        recentCallFgmt = RecentCallFgmt.newInstance();
                    }
                    return recentCallFgmt;
                case 1:
                    if (contactsFgmt == null) {
                        contactsFgmt = ContactsFgmt.newInstance();
                    }
                    return contactsFgmt;
            }
            // Only positions 0 and 1 exist, matching getCount.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Empty titles leave each tab showing only its icon.
            return "";
        }
    }
}
