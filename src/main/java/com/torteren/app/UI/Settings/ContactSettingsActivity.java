/*
 * Lets the user turn importing of the phone's own contacts on or off, and stores the choice in two
 * shared preferences, "sync_local_contacts" and "contact_type_display". Turning the switch on asks
 * for READ_CONTACTS through EasyPermissions. Once the permission is held, background tasks delete
 * the contacts imported earlier, read the visible contacts with their phone numbers and bulk-save
 * them through ContactsProvider. Turning it off, or denying the permission, only rewrites the
 * preferences to the server-contacts state. Code that sets the switch goes through
 * initializeSyncSwitch, so restoring the stored state never starts an import.
 */
package com.torteren.app.UI.Settings;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactDetailsInfo;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.PermissionsSupportActivity;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.permission.PermissionConstant;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ContactSettingsActivity extends PermissionsSupportActivity implements CompoundButton.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {

  @BindView(R.id.toolBar)
  Toolbar toolBar;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.syncContactImage)
  ImageView syncContactImage;
  @BindView(R.id.syncOff)
  Switch syncOff;
  Context mContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_settings);
    ButterKnife.bind(this);
    mContext = this;

    setSupportActionBar(toolBar);


    syncOff.setOnCheckedChangeListener(this);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
    }
    this.toolbarTitle.setText(getResources().getString(R.string.contact_settings));
    // The default "true" means a first launch shows the switch on, but no import runs until the
    // user toggles it, because initializeSyncSwitch detaches the listener. Only the exact string
    // "true" turns the switch on; any other value, or an empty one, leaves it off.
    String localSync = SharedPreferenceData.getInSharedPreference("sync_local_contacts", "true");
    if (localSync != null && !localSync.isEmpty()) {
      if (localSync.equals("true")) {
        initializeSyncSwitch(true);
      } else {
        initializeSyncSwitch(false);
      }
    } else {
      initializeSyncSwitch(false);
    }
  }

  public void initializeSyncSwitch(boolean status) {
    // Detach the listener so that setting the state does not trigger onCheckedChanged
    syncOff.setOnCheckedChangeListener(null);
    syncOff.setChecked(status);
    syncOff.setOnCheckedChangeListener(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    //noinspection SimplifiableIfStatement
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Utility.showLog("SettingsActivity", "onCheckedChanged");

    switch (buttonView.getId()) {
      case R.id.syncOff:
        // The preferences are written before the import starts, so they already read
        // "all_contacts" while the permission prompt or the import is pending. A later denial
        // rewrites them in onPermissionsDenied.
        if (isChecked) {
          SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true");
          SharedPreferenceData.putInSharedPreference("contact_type_display", "all_contacts");
          loadLocalContacts();
        } else {
          SharedPreferenceData.putInSharedPreference("sync_local_contacts", "false");
          SharedPreferenceData.putInSharedPreference("contact_type_display", "server_contacts");
        }
        break;
    }
  }

  /**
   * EasyPermissions calls this method again once request CONTACT_CODE is granted, so the import
   * resumes by itself. The code here must match the one passed to requestPermissions below.
   */
  @AfterPermissionGranted(PermissionConstant.CONTACT_CODE)
  private void loadLocalContacts() {

    if (PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.READ_CONTACTS)) {
      deleteLocalContacts();
    } else {
      PermissionsHelper.INSTANCE.requestPermissions(this, PermissionConstant.RATIONAL_CONTACTS,
          PermissionConstant.CONTACT_CODE, Manifest.permission.READ_CONTACTS);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding the result to EasyPermissions is what routes it to onPermissionsDenied and to the
    // @AfterPermissionGranted method; without it a grant would not restart the import.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }



  /**
   * The read starts only from onPostExecute, after the deletion has finished. This way the newly
   * saved contacts cannot be wiped by a delete that is still running. Each step runs on its own
   * AsyncTask.
   */
  public void deleteLocalContacts() {
    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... each) {
        ContactsProvider.getInstance().deleteLocalContacts(mContext);
        return null;
      }

      @Override
      protected void onPostExecute(Void result) {
        requestLocalContacts();
      }
    }.execute((Void) null, (Void) null, (Void) null);
  }

  /**
   * onPostExecute is empty, so nothing on screen changes when the import ends.
   */
  public void requestLocalContacts() {
    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... each) {
        readLocalContacts();
        return null;
      }

      @Override
      protected void onPostExecute(Void result) {

      }
    }.execute((Void) null, (Void) null, (Void) null);
  }

  /**
   * Runs on the background thread of requestLocalContacts and queries only contacts in visible
   * groups (IN_VISIBLE_GROUP=1). Each row becomes a ContactsProfile with its local ID, its display
   * name, the source value 2 and its phone numbers, which ContactDetailsInfo loads with one lookup
   * per contact.
   */
  final void readLocalContacts() {
    Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
    String _ID = ContactsContract.Contacts._ID;
    String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
    ContentResolver contentResolver = getContentResolver();
    Cursor cursor = contentResolver.query(CONTENT_URI, null, ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1", null, null);
    ArrayList<ContactsProfile> contactsProfileSet = new ArrayList<>();

    try {
      if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
        Utility.showLog("SettingsActivity", "Total Count: " + cursor.getCount());
        // Loop for every contact in the phone
        while (cursor.moveToNext()) {
          ContactsProfile contactsProfile = new ContactsProfile();
          String contact_id = cursor.getString(cursor.getColumnIndex(_ID));

          String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
          // Rows without a display name are skipped before any profile fields are filled in.
          if (name == null) {
            continue;
          }
          if (!Utility.isValidEmail(name) || !name.isEmpty()) {
            contactsProfile.setLocalContactId(Long.parseLong(contact_id));
            contactsProfile.setEscapedName(name);
            contactsProfile.setContactFrom(2);
            contactsProfile.setPhones(ContactDetailsInfo.loadPhoneNumbers(contentResolver, Long.parseLong(contact_id), this));
            contactsProfileSet.add(contactsProfile);
          }
        }
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      // The save sits in finally, so it also runs when the loop throws, storing the profiles
      // collected up to that point. With a null or empty cursor it receives an empty list.
      ContactsProvider.getInstance().bulkSaveContactsInDB(mContext, contactsProfileSet);
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Puts the switch and both preferences into the same state as switching off by hand. It uses
    // initializeSyncSwitch so that onCheckedChanged is not called.
    initializeSyncSwitch(false);
    SharedPreferenceData.putInSharedPreference("sync_local_contacts", "false");
    SharedPreferenceData.putInSharedPreference("contact_type_display", "server_contacts");
    // A permanent denial shows the app-settings dialog and returns early, so the denial toast
    // appears only for an ordinary denial of request CONTACT_CODE.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this)
          .setThemeResId(R.style.AlertDialogTheme)
          .setRationale(PermissionConstant.DAA_CONTACTS)
          .build()
          .show();
      return;
    }
    if (PermissionConstant.CONTACT_CODE == requestCode) {
      Utility.showToast(this, PermissionConstant.DENY_CONTACTS);
    }
  }

}
