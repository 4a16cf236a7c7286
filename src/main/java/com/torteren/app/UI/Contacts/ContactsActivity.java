package com.torteren.app.UI.Contacts;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torteren.app.Extra.BaseActivity;
import com.torteren.app.Extra.MovableFloatingActionButton;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.MMSInterface;
import com.torteren.app.Network.ServerContactsRequest;
import com.torteren.app.Network.ServerContactsResponse;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactDetailsInfo;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.Providers.VoiceMailProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.view.NewCallScreenActivity;
import com.torteren.app.UI.Voicemail.VoiceMailActivity;
import com.torteren.app.core.BaseFragment;
import com.torteren.app.fragments.FaxInboxFragment;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.mms.MMSFragment;
import com.torteren.app.mms.database.MMSDatabase;
import com.torteren.app.mms.models.Items;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.permission.PermissionConstant;
import com.torteren.app.sip.SipAccount;
import com.torteren.app.sip.SipService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.embersoft.expandabletextview.ExpandableTextView;

/**
 * The main screen after sign-in: the drawer of BaseActivity around a bottom navigation whose tabs
 * host their fragments in nav_host_fragment. It owns the contact cursor the contacts tab shows and
 * loads it from the server, the device and the local tables.
 */
public class ContactsActivity extends BaseActivity implements MMSInterface {
    private static final String TAG = "ContactsActivity";
    private static final int CONTACTS_PERMISSION_REQUEST = 1001;

    public TextView mToolBarTitle;
    public ProgressBar progressBar;
    public LinearLayout activeCallLabel;
    public Toolbar mToolBar;
    public BottomNavigationView bottomView;
    public MovableFloatingActionButton activeCallFab;
    public ExpandableTextView tvContacts, tvMessages, tvCalls, tvAutoReply, tvNotificationTones, tvFax;
    public TextView tvVersion;
    public Button btnDone, btnUpdate;
    public RelativeLayout contactMainLyt;
    public ConstraintLayout whatsNewLyt;
    public LinearLayout llytWhatsNewLyt;
    public ProgressBar progressBarWhatsNew;

    /** The rows the contacts tab lists; its fragment replaces it on search and on a source change. */
    public Cursor mContactsCursor;
    /** The fragment of the selected tab. */
    public Fragment active;

    private ContactsFragment contactsFragment;
    private RecentCallsFragment recentCallsFragment;
    private DialerFragment dialerFragment;
    private MMSFragment mmsFragment;
    private boolean contactLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        whatsNewLyt.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // Registering also subscribes BaseActivity.onEvent(ScreenUpdate), which refreshes the drawer.
        EventBus.getDefault().register(this);

        mContactsCursor = ContactsProvider.getInstance().fetchAllContacts(this);
        bottomView.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        openStartupTab(getIntent());

        requestServerContacts(null);
        if (SharedPreferenceData.isLocalContactSynced() && hasContactsPermission()
                && ContactsProvider.getInstance().isLocalContactsTableEmpty(this)) {
            syncLocalContacts();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openStartupTab(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SipAccount account = SipService.getActiveSipAccount();
        int callVisibility = account != null && !account.getActiveCalls().isEmpty() ? View.VISIBLE : View.GONE;
        activeCallFab.setVisibility(callVisibility);
        activeCallLabel.setVisibility(callVisibility);
        updateUnReadIndicators();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** "startup_tab" (notifications) or "dialer_tab" (add call) names the tab to open; default contacts. */
    private void openStartupTab(Intent intent) {
        int tab = intent.getIntExtra("startup_tab", intent.getIntExtra("dialer_tab", R.id.nav_contacts));
        // Selecting the item already selected only calls the reselect listener.
        if (bottomView.getSelectedItemId() == tab) showTab(tab);
        else bottomView.setSelectedItemId(tab);
        // A tab without a fragment (yet) refuses the selection: the contacts tab opens instead.
        if (active == null) showTab(R.id.nav_contacts);
    }

    /**
     * The fragment a tab hosts; nav_voice hosts none (showTab opens the voicemail screen).
     */
    private Fragment fragmentForTab(int itemId) {
        if (itemId == R.id.nav_contacts) {
            if (contactsFragment == null) contactsFragment = (ContactsFragment) restoredTab(itemId);
            if (contactsFragment == null) contactsFragment = ContactsFragment.newInstance();
            return contactsFragment;
        } else if (itemId == R.id.nav_recent) {
            if (recentCallsFragment == null) recentCallsFragment = (RecentCallsFragment) restoredTab(itemId);
            if (recentCallsFragment == null) recentCallsFragment = new RecentCallsFragment();
            return recentCallsFragment;
        } else if (itemId == R.id.nav_dialer) {
            if (dialerFragment == null) dialerFragment = (DialerFragment) restoredTab(itemId);
            if (dialerFragment == null) dialerFragment = new DialerFragment();
            return dialerFragment;
        } else if (itemId == R.id.nav_messages) {
            if (mmsFragment == null) mmsFragment = (MMSFragment) restoredTab(itemId);
            if (mmsFragment == null) mmsFragment = new MMSFragment();
            return mmsFragment;
        }
        return null;
    }

    /** A tab fragment the fragment manager restored, found by the tag it was added with. */
    private Fragment restoredTab(int itemId) {
        return getSupportFragmentManager().findFragmentByTag("tab_" + itemId);
    }

    /** Shows the tab's fragment, adding it on first use and hiding the one shown before. */
    private boolean showTab(int itemId) {
        // The voicemail tab opens the voicemail screen over the tab shown.
        if (itemId == R.id.nav_voice) { startActivity(new Intent(this, VoiceMailActivity.class)); return false; }
        Fragment fragment = fragmentForTab(itemId);
        if (fragment == null) return false;
        if (fragment == active) return true;
        boolean added = fragment.isAdded();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (active != null) transaction.hide(active);
        else for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != fragment && f.getTag() != null && f.getTag().startsWith("tab_")) transaction.hide(f);
        }
        if (added) transaction.show(fragment);
        else transaction.add(R.id.nav_host_fragment, fragment, "tab_" + itemId);
        transaction.commitNow();
        active = fragment;
        // A fragment added now announces itself from onActivityCreated; one shown again is told here.
        if (added && fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onFragmentVisible();
        }
        invalidateOptionsMenu();
        return true;
    }

    public void showToolbar() {
        mToolBar.setVisibility(View.VISIBLE);
    }

    public void showContactDetails(long contactId) {
        Intent intent = new Intent(this, ContactDetailsActivity.class);
        intent.putExtra(ContactDetailsActivity.CONTACT_ID, contactId);
        startActivity(intent);
    }

    public boolean isContactLoading() {
        return contactLoading;
    }

    public void setContactLoading(boolean contactLoading) {
        this.contactLoading = contactLoading;
        progressBar.setVisibility(contactLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the extension's contacts from the server; the answer comes back as a
     * ServerContactsResponse. Offline nothing is sent and the caller is told at once.
     */
    public void requestServerContacts(FaxInboxFragment.DataLoadedEvent dataLoadedEvent) {
        if (!Utility.isConnectedToInternet()) {
            setContactLoading(false);
            if (dataLoadedEvent != null) dataLoadedEvent.dataLoaded();
            return;
        }
        setContactLoading(true);
        new ServerContactsRequest().fetchServerContacts(this, dataLoadedEvent);
    }

    public void onEventMainThread(ServerContactsResponse response) {
        setContactLoading(false);
        if (!response.isResult() && response.getsContactRequestError() != null) {
            Utility.showToast(this, response.getsContactRequestError());
        }
        reloadContacts();
        if (response.getDataLoadedEvent() != null) {
            response.getDataLoadedEvent().dataLoaded();
        }
        new DataLoadedRunnable(this, response.getDataLoadedEvent()).run();
    }

    /** Server contacts of the current extension. */
    public void getServerContacts() {
        mContactsCursor = ContactsProvider.getInstance().fetchAllServerContactsWithExtensionId(this);
        refreshContactsTab();
    }

    /** Device and server contacts; device contacts are read first when none are stored yet. */
    public void getAllContacts() {
        loadWithDeviceContacts();
    }

    /** Device contacts only; read first when none are stored yet. */
    public void getLocalContacts() {
        loadWithDeviceContacts();
    }

    /** Asks for READ_CONTACTS; once granted the device contacts are read and listed. */
    public void requestLocalContacts() {
        if (hasContactsPermission()) {
            syncLocalContacts();
        } else {
            PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.RATIONAL_CONTACTS,
                    CONTACTS_PERMISSION_REQUEST, Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == CONTACTS_PERMISSION_REQUEST) {
            SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true");
            syncLocalContacts();
        }
    }

    private boolean hasContactsPermission() {
        return PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.READ_CONTACTS);
    }

    private void loadWithDeviceContacts() {
        if (hasContactsPermission() && ContactsProvider.getInstance().isLocalContactsTableEmpty(this)) {
            syncLocalContacts();
        } else {
            reloadContacts();
        }
    }

    /**
     * Replaces the stored device contacts with the phone's (name, id and numbers, contact_from 2),
     * then lists the contacts of the chosen source.
     */
    private void syncLocalContacts() {
        setContactLoading(true);
        new AsyncTaskCoroutine<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                ArrayList<ContactsProfile> deviceContacts = new ArrayList<>();
                ContentResolver resolver = getContentResolver();
                try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                        new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                        ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1", null, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        String name = cursor.getString(1);
                        if (name == null || name.isEmpty()) continue;
                        ContactsProfile profile = new ContactsProfile();
                        profile.setLocalContactId(cursor.getLong(0));
                        profile.setEscapedName(name);
                        profile.setContactFrom(ContactsProvider.CONTACT_LOCAL);
                        profile.setPhones(ContactDetailsInfo.loadPhoneNumbers(resolver, cursor.getLong(0), ContactsActivity.this));
                        deviceContacts.add(profile);
                    }
                }
                ContactsProvider.getInstance().deleteLocalContacts(ContactsActivity.this);
                ContactsProvider.getInstance().bulkSaveContactsInDB(ContactsActivity.this, deviceContacts);
                Utility.showLog(TAG, "Device contacts stored: " + deviceContacts.size());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                setContactLoading(false);
                reloadContacts();
            }
        }.execute();
    }

    /** Lists the contacts of the source chosen in "contact_type_display". */
    private void reloadContacts() {
        mContactsCursor = ContactsProvider.getInstance().fetchAllContacts(this);
        refreshContactsTab();
    }

    private void refreshContactsTab() {
        if (contactsFragment != null && contactsFragment.isAdded()) {
            contactsFragment.refreshContacts();
        }
    }

    /** Leaves the recent-calls delete mode: the normal toolbar and menu come back. */
    public void clearSelectedDeleteCallLogsAndNotify() {
        if (recentCallsFragment != null) recentCallsFragment.clearSelection();
        showToolbar();
        invalidateOptionsMenu();
    }

    /** Badges on the messages and voicemail tabs. */
    public void updateUnReadIndicators() {
        updateBarItemUnseenMessageCount();
        setBadge(R.id.nav_voice, VoiceMailProvider.getInstance(this).newVoiceMailCount());
    }

    /** The unread-message badge, summed over the conversations of the current extension. */
    public void updateBarItemUnseenMessageCount() {
        new AsyncTaskCoroutine<Void, Integer>() {
            @Override
            public Integer doInBackground(Void... voids) {
                int unread = 0;
                List<Items> conversations = MMSDatabase.getInstance(ContactsActivity.this).itemDao()
                        .getListItemsFromConversation(SharedPreferenceData.getExistingExtensionId());
                for (Items item : conversations) {
                    if (item.getUnread_messages() != null) unread += item.getUnread_messages();
                }
                return unread;
            }

            @Override
            public void onPostExecute(Integer unread) {
                if (!isFinishing() && !isDestroyed()) setBadge(R.id.nav_messages, unread);
            }
        }.execute();
    }

    private void setBadge(int itemId, int count) {
        if (count > 0) {
            bottomView.getOrCreateBadge(itemId).setNumber(count);
        } else {
            bottomView.removeBadge(itemId);
        }
    }

    /** Called from the drawer when another extension is chosen: its contacts and messages load. */
    public void onExtensionChange() {
        if (contactsFragment != null) contactsFragment.notifyOnExtensionChange();
        if (mmsFragment != null && active == mmsFragment) mmsFragment.onFragmentVisible();
        updateUnReadIndicators();
    }

    public void tapToGetBackToCallScreen() {
        Intent intent = new Intent(this, NewCallScreenActivity.class);
        intent.putExtra("intenthandled", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void collapseTabs(boolean isCollapse) {
        bottomView.setVisibility(isCollapse ? View.GONE : View.VISIBLE);
    }

    @Override
    public void isGroup(boolean status) {
        Utility.showLog(TAG, "group conversation: " + status);
    }
}
