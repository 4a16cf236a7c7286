/*
 * Keeps two contact sources in sync for a settings screen: the device address book, which is
 * copied into local database tables, and the extension contacts fetched from the server and handed
 * to ContactsResponseHandler. fetchLocalContactsAndSave runs delete, read and save one after
 * another on the IO dispatcher, then sets localSynced and posts "local". syncExtensionContacts
 * makes a blocking Retrofit call, sets extensionSynced and emits "extension" on the main thread.
 * Observers of contactsLiveData tell which sync finished by that string, and the ObservableField
 * flags are meant for data binding.
 */
package com.torteren.app.newsettings.contact

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.database.SQLException
import android.provider.ContactsContract
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.torteren.app.Extra.DbAdapter
import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.Extra.Utility
import com.torteren.app.Network.ContactsResponseHandler
import com.torteren.app.Profiles.ContactsProfile
import com.torteren.app.Profiles.PhoneProfile
import com.torteren.app.retrofit.NetworkUtils
import com.torteren.app.retrofit.RetrofitInstance
import com.torteren.app.retrofit.apierrormodel.Mode
import com.torteren.app.utils.Util
import com.torteren.app.utils.Utils
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class ContactSettingViewModel(application: Application) : AndroidViewModel(application) {

    var isLocalContact: Boolean = false

    /**
     * The initial value is read once from the "ContactOrderFirstName" preference, defaulting to
     * false, and later changes to this field are not written back here.
     */
    var isOrderByFirstName: ObservableField<Boolean> =
        ObservableField(
            SharedPreferenceData.getBooleanPreference(
                "ContactOrderFirstName",
                false
            )
        )

    var loadingContact: ObservableField<Boolean> = ObservableField(false)

    var localSynced: ObservableField<Boolean> = ObservableField(false)

    var extensionSynced: ObservableField<Boolean> = ObservableField(false)

    var loadingExtension: ObservableField<Boolean> = ObservableField(false)

    private val _contactsLiveData = MutableLiveData<String>()
    /**
     * The only values set here are "local" and "extension", one after each sync finishes.
     */
    val contactsLiveData: LiveData<String> = _contactsLiveData

    /**
     * Each async is awaited before the next starts, so the steps run strictly in sequence: the
     * delete finishes before the read, and the read finishes before the save.
     */
    fun fetchLocalContactsAndSave() {
        viewModelScope.launch(Dispatchers.IO) {
            val deleteJob =
                async { Util.deleteContacts(getApplication<Application>()) }
            deleteJob.await()

            val contactsJob = async { getContacts() }
            val contacts = contactsJob.await()

            val saveJob = async { saveContact(contacts) }
            saveJob.await()

            // This coroutine runs on an IO thread, so postValue is used instead of assigning
            // value.
            localSynced.set(true)
            _contactsLiveData.postValue("local")
        }
    }

    fun syncExtensionContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            // execute() below is synchronous, which is why this whole block runs on
            // Dispatchers.IO.
            val call = RetrofitInstance.getApiInterface.getContacts(
                NetworkUtils.getAccountId(),
                NetworkUtils.getExtensionId(),
                0,
                500,
                Mode.full.name,
                NetworkUtils.getMapTokenForApiHeader()
            )
            // Only IOException is caught and turned into a null response; other exceptions from
            // execute() leave the coroutine.
            val response = try {
                call.execute()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            // A failed call, a null body or a parse failure skips handling, but the flags and
            // "extension" event below are still emitted.
            if (response?.body() != null) {
                try {
                    // The body string is read once; optJSONArray returns null when "items" is
                    // missing or is not an array, and that null is still passed to the handler.
                    val jsonObj = JSONObject(response?.body()!!.string())
                    val jArray = jsonObj.optJSONArray("items")
                    ContactsResponseHandler(getApplication<Application>(), jArray)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            extensionSynced.set(true)
            // Switching to Main lets value be set directly, unlike the postValue used for the
            // local path.
            withContext(Dispatchers.Main) {
                _contactsLiveData.value = "extension"
            }
        }
    }

    /**
     * Reads every contact in a visible group, sorted by display name, and builds one profile per
     * contact that has a name not equal to "Business Call". Each profile has contact source 2, all
     * its phones from getPhoneProfile, the first phone as its main number, and the photo URI when
     * that is a valid string.
     */
    suspend fun getContacts(): java.util.ArrayList<ContactsProfile> {
        val contactsList = java.util.ArrayList<ContactsProfile>()

        val contentResolver: ContentResolver? =
            getApplication<Application>().getContentResolver()
        var contactProfile: ContactsProfile?

        val wantedCols = java.util.HashSet<String>()
        wantedCols.add(ContactsContract.Contacts.Data.MIMETYPE)
        wantedCols.add(ContactsContract.Data.CONTACT_ID)
        wantedCols.add(ContactsContract.Data.PHOTO_ID)
        wantedCols.add(ContactsContract.CommonDataKinds.Phone.NUMBER)
        wantedCols.add(ContactsContract.CommonDataKinds.Phone.TYPE)
        wantedCols.add(ContactsContract.CommonDataKinds.Phone.TYPE)
        wantedCols.add(ContactsContract.CommonDataKinds.Phone.NUMBER)
        wantedCols.add(ContactsContract.CommonDataKinds.Phone.LABEL)
        wantedCols.add(ContactsContract.Contacts.PHOTO_URI)

        val uri = ContactsContract.Data.CONTENT_URI

        val columns = wantedCols.toTypedArray<String>()

        val mimeTypes = arrayOf<String>(
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )

        var cursor = contentResolver?.query(
            ContactsContract.Contacts.CONTENT_URI, null,
            ContactsContract.Contacts.IN_VISIBLE_GROUP + "=1", null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )

        // For an empty cursor, moveToFirst fails and isAfterLast reports true, so the loop body
        // never runs and an empty list is returned.
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast()) {
                val contactId = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts._ID)
                )

                val name =
                    cursor.getString(
                        cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    )

                val imagePath =
                    cursor.getString(
                        cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                    )

                contactProfile = ContactsProfile()

                if (name != null) {
                    if (!Utility.isValidEmail(name) || name.isNotEmpty()) {
                        // The match ignores case, so "BUSINESS CALL" is skipped as well.
                        if (!name.equals("Business Call", ignoreCase = true)) {
                            val numbers = java.util.ArrayList<PhoneProfile>()
                            contactProfile.setLocalContactId(contactId.toLong())
                            // This trim strips leading and trailing spaces and control characters,
                            // every char up to ' '.
                            contactProfile.setEscapedName(name.trim { it <= ' ' })
                            contactProfile.setContactFrom(2)
                            val listPhoneProfile = getPhoneProfile(contentResolver, contactId)

                            if (listPhoneProfile != null && listPhoneProfile.size > 0) {
                                try {
                                    // Only the first phone becomes the main number, with all
                                    // spaces removed: "+1 555 0100" becomes "+15550100". A null
                                    // number fails inside the try and leaves the main number
                                    // unset.
                                    val phone = listPhoneProfile.get(0).getNumber()
                                    contactProfile.setmPhone(
                                        phone.replace(" ", "").trim { it <= ' ' })
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            if (Utils.isValidString(imagePath)) {
                                contactProfile.setImageUrl(imagePath)
                            }

                            contactProfile.setPhones(listPhoneProfile)

                            contactsList.add(contactProfile)
                        }
                    }
                }
                cursor.moveToNext()
            }
        }

        cursor?.close()

        return contactsList
    }


    /**
     * Queries the phone data rows for one contact id and returns one PhoneProfile per row, in the
     * order the provider returns them. The type is the integer column turned into a string, for
     * example 2 becomes "2". A null cursor throws at the non-null assertion.
     */
    suspend fun getPhoneProfile(
        contentResolver: ContentResolver?,
        id: String?
    ): java.util.ArrayList<PhoneProfile> {
        var phoneProfile: PhoneProfile?
        val listPhone = java.util.ArrayList<PhoneProfile>()
        val phoneCursor = contentResolver?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf<String?>(id),
            null
        )
        // moveToNext starts from before the first row, so the first call lands on row 0, and an
        // empty result gives an empty list.
        while (phoneCursor!!.moveToNext()) {
            phoneProfile = PhoneProfile()
            val phoneType =
                phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                    .toString() + ""
            val phNumber =
                phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            phoneProfile.setNumber(phNumber)
            phoneProfile.setType(phoneType)
            listPhone.add(phoneProfile)
        }
        phoneCursor.close()
        return listPhone
    }


    /**
     * Inserts all contacts and their phones in a single transaction. The row id returned for each
     * new_contacts insert becomes the foreign key passed to Util.getPhoneContentValues for that
     * contact's phones. If any insert throws SQLException, setTransactionSuccessful is skipped,
     * endTransaction rolls back every insert in the batch, and the error is only printed, so the
     * caller still goes on to mark the local sync as done.
     */
    suspend fun saveContact(contactsList: java.util.ArrayList<ContactsProfile>) {
        Timber.e("SIZE CONTACTS=" + contactsList.size)

        val dBHelper = DbAdapter(getApplication<Application>())
        val db = dBHelper.getDatabase(getApplication<Application>())
        db.beginTransaction()
        val nowOverTime = Calendar.getInstance().timeInMillis
        try {
            for (contactsProfile in contactsList) {
                val values: ContentValues = Util.getContactContentValues(contactsProfile)
                // Putting null here overrides any _id set by the helper, so the database chooses
                // the row id that insertOrThrow returns.
                values.putNull("_id")
                val contactId = db.insertOrThrow("new_contacts", null, values)

                val listPhones: java.util.ArrayList<PhoneProfile>? =
                    contactsProfile.getPhones()
                // A null phone list inserts the contact with no phone rows.
                if (listPhones != null) {
                    for (i in listPhones.indices) {
                        val phoneProfile: PhoneProfile = listPhones.get(i)
                        val phoneCv = Util.getPhoneContentValues(contactId, phoneProfile)

                        db.insertOrThrow("new_contact_phones", null, phoneCv)
                    }
                }
            }

            db.setTransactionSuccessful()
        } catch (e: SQLException) {
            e.printStackTrace()
        } finally {
            // endTransaction runs on success and failure alike; it commits only if
            // setTransactionSuccessful was reached.
            db.endTransaction()
        }
    }
}
