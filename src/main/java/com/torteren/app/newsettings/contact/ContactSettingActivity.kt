/*
 * A settings screen wired through data binding: the layout gets the view model, and gets this
 * activity as its action listener, so it can call syncContact and setOrder. Refreshing the
 * extension contacts needs a connection. Turning device contacts on goes through
 * loadLocalContacts, which asks for READ_CONTACTS when it is missing. Each sync raises a loading
 * flag in the view model, and the observer in onCreate lowers it when contactsLiveData reports the
 * matching kind. This screen writes the preferences; the view model does the loading.
 */
package com.torteren.app.newsettings.contact

import android.Manifest
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.R
import com.torteren.app.UI.Call.PermissionsSupportActivity
import com.torteren.app.databinding.ActivityContactSettingBinding
import com.torteren.app.helpers.PermissionsHelper
import com.torteren.app.permission.PermissionConstant
import pub.devrel.easypermissions.AfterPermissionGranted

/**
 * Contact settings: device contacts on or off ("sync_local_contacts", imported again when turned
 * on), a fresh copy of the extension's contacts, and the list order ("ContactOrderFirstName").
 */
class ContactSettingActivity : PermissionsSupportActivity(), ContactActionListeners {

    /**
     * Built on first access, which is the binding assignment in onCreate.
     */
    private val contactSettingViewModel by ViewModelLazy(
        ContactSettingViewModel::class,
        ContactSettingActivityViewModelStoreProvider(this),
        ContactSettingActivityDefaultViewModelFactory(this)
    )
    /**
     * Null until onCreate sets it, hence the safe calls.
     */
    private var binding: ActivityContactSettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_setting)
        binding?.contactSettingViewModel = contactSettingViewModel
        binding?.contactActionListeners = this
        setSupportActionBar(binding?.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
        binding?.toolbarTitle?.text = resources.getString(R.string.contact_settings)
        // The switch's on state is carried by isSelected. syncContact and loadLocalContacts keep
        // it in step with each preference write.
        binding?.localContactSwitch?.isSelected = SharedPreferenceData.isLocalContactSynced()

        // "local" and "extension" arrive once the matching sync has been saved.
        contactSettingViewModel.contactsLiveData.observe(this) {
            if (it == "local") {
                contactSettingViewModel.loadingContact.set(false)
            } else if (it == "extension") {
                contactSettingViewModel.loadingExtension.set(false)
            }
        }
    }

    override fun syncContact(isLocal: Boolean) {
        // When isLocal is false, the extension contacts are refreshed and the device-contact
        // preference is left alone.
        if (!isLocal) {
            if (Utility.isConnectedToInternet()) {
                // Raised before the sync starts; the observer lowers it when "extension" arrives.
                contactSettingViewModel.loadingExtension.set(true)
                contactSettingViewModel.syncExtensionContacts()
            } else {
                // Offline, nothing starts and the loading flag stays down.
                Toast.makeText(this, R.string.check_ur_internet_conn, Toast.LENGTH_SHORT).show()
            }
        } else if (SharedPreferenceData.isLocalContactSynced()) {
            // Turning off only hides the device contacts; the imported rows stay.
            SharedPreferenceData.putInSharedPreference("sync_local_contacts", "false")
            // The display filter follows the switch: "server_contacts" here, and "all_contacts"
            // when the switch is turned back on.
            SharedPreferenceData.putInSharedPreference("contact_type_display", "server_contacts")
            binding?.localContactSwitch?.isSelected = false
        } else {
            // Off to on: the permission check and the import sit in loadLocalContacts, so the same
            // path can run again after a grant.
            loadLocalContacts()
        }
    }

    /**
     * EasyPermissions calls this again once request CONTACT_CODE (contacts) is granted.
     */
    @AfterPermissionGranted(PermissionConstant.CONTACT_CODE)
    private fun loadLocalContacts() {
        // The preferences and the switch change only when the permission is held. Otherwise
        // nothing is saved and the request goes out instead.
        if (PermissionsHelper.INSTANCE.checkPermission(this, Manifest.permission.READ_CONTACTS)) {
            SharedPreferenceData.putInSharedPreference("sync_local_contacts", "true")
            SharedPreferenceData.putInSharedPreference("contact_type_display", "all_contacts")
            binding?.localContactSwitch?.isSelected = true
            contactSettingViewModel.loadingContact.set(true)
            contactSettingViewModel.fetchLocalContactsAndSave()
        } else {
            // On denial nothing is written, so the switch stays off.
            PermissionsHelper.INSTANCE.requestPermissions(
                this, PermissionConstant.RATIONAL_CONTACTS, PermissionConstant.CONTACT_CODE, Manifest.permission.READ_CONTACTS
            )
        }
    }

    override fun setOrder(isByFirstName: Boolean) {
        // Stored as a boolean, whereas the sync flag is stored as the string "true" or "false".
        // The view model field is set as well, so the screen reflects the new order without a
        // reload.
        SharedPreferenceData.putInSharedPreference("ContactOrderFirstName", isByFirstName)
        contactSettingViewModel.isOrderByFirstName.set(isByFirstName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
