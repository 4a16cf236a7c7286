/*
 * Reads the device's contacts provider for phone numbers, email addresses, display names and
 * per-contact profiles, each through a static method that takes a Context. Every public method
 * first checks READ_CONTACTS through PermissionsHelper. A plain rejection asks for READ and WRITE
 * contacts, and a permanent rejection shows an alert; in both cases the method returns its empty
 * starting value without querying. Otherwise it queries a ContactsContract URI and maps the rows
 * into PhoneProfile, ContactData or ContactsProfile objects. Every method except getAllContacts
 * casts the context to Activity, so those methods need an Activity context.
 */
package com.torteren.app.Providers;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.helpers.PermissionStatus;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.model.ContactData;
import com.torteren.app.permission.PermissionConstant;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class ContactDetailsInfo {
	/**
	 * Timber tag used only by the cursor log in loadPhoneNumbers.
	 */
	private static final String TAG = "ContactInfo";

	/**
	 * Returns one PhoneProfile per non-empty number row of the contact, in cursor order. The list
	 * is empty when the permission is rejected or the contact has no phone rows.
	 */
	public static ArrayList<PhoneProfile> loadPhoneNumbers(ContentResolver cr, Long contactId, Context context) {
		ArrayList<PhoneProfile> phoneNumberList = new ArrayList<>();
		// The status is read again in the else-if, once per branch. A REJECTED status requests the
		// permissions under CONTACT_CODE, and this call still returns the empty list.
		if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED) {
			String[] permissions = new String[]{
					android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS
			};
			PermissionsHelper.INSTANCE.requestPermissions((Activity) context, PermissionConstant.RATIONAL_CONTACTS, PermissionConstant.CONTACT_CODE, permissions);
		} else if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED_PERMANENTLY) {
			PermissionsHelper.INSTANCE.showAlertPermissionDeniedPermanently(context,"Contacts");
		} else {
			// Any exception from the query or from a row, such as a missing column, is swallowed.
			// The loop stops and the numbers collected so far are returned.
			try {
				// The try-with-resources closes the cursor even when a row throws partway through.
				try (Cursor cursor = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{contactId.toString()}, null)) {
					if (cursor != null) {
						Timber.tag(TAG).d("Opening cursor: %s", cursor);

						while (cursor.moveToNext()) {
							int phoneType = cursor.getInt(cursor.getColumnIndexOrThrow(Phone.TYPE));
							// stripSeparators removes formatting characters, so "(555) 123-4567"
							// becomes "5551234567". A number made only of separators ends up empty
							// and is skipped by the next line.
							String phoneNumber = PhoneNumberUtils.stripSeparators(cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER)));
							if (phoneNumber.isEmpty()) continue;
							PhoneProfile numberObj;
							// Each type maps to a stored type and a display label. Work numbers
							// are stored as "business", and all three fax kinds collapse to "fax".
							// Any other type, for example TYPE_MAIN or TYPE_OTHER, falls back to
							// home.
							switch (phoneType) {
								case Phone.TYPE_HOME:
									numberObj = new PhoneProfile();
									numberObj.setNumber(phoneNumber);
									numberObj.setType("home");
									numberObj.setDisplayType("Home");
									break;
								case Phone.TYPE_MOBILE:
									numberObj = new PhoneProfile();
									numberObj.setNumber(phoneNumber);
									numberObj.setType("mobile");
									numberObj.setDisplayType("Cell");
									break;
								case Phone.TYPE_WORK:
									numberObj = new PhoneProfile();
									numberObj.setNumber(phoneNumber);
									numberObj.setDisplayType("Work");
									numberObj.setType("business");
									break;
								case Phone.TYPE_FAX_WORK:
								case Phone.TYPE_FAX_HOME:
								case Phone.TYPE_OTHER_FAX:
									numberObj = new PhoneProfile();
									numberObj.setNumber(phoneNumber);
									numberObj.setDisplayType("Fax");
									numberObj.setType("fax");
									break;
								case Phone.TYPE_PAGER:
									numberObj = new PhoneProfile();
									numberObj.setNumber(phoneNumber);
									numberObj.setDisplayType("Pager");
									numberObj.setType("pager");
									break;
								default:
									numberObj = new PhoneProfile();
									numberObj.setNumber(phoneNumber);
									numberObj.setDisplayType("Home");
									numberObj.setType("home");
									break;
							}
							phoneNumberList.add(numberObj);
						}
					}
				}
			} catch (Exception ignored) {

			}
		}
		return phoneNumberList;
	}

	/**
	 * Collects the raw Email.DATA value of every email row for the contact, with no trimming or
	 * de-duplication. Permission handling and exception swallowing match loadPhoneNumbers, so a
	 * failure mid-cursor returns a partial list.
	 */
	public static ArrayList<String> loadEmailsIds(ContentResolver cr, Long contactId, Context context) {
		ArrayList<String> emailList = new ArrayList<>();
		if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED) {
			String[] permissions = new String[]{
					android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS
			};
			PermissionsHelper.INSTANCE.requestPermissions((Activity) context, PermissionConstant.RATIONAL_CONTACTS, PermissionConstant.CONTACT_CODE, permissions);
		} else if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED_PERMANENTLY) {
			PermissionsHelper.INSTANCE.showAlertPermissionDeniedPermanently(context,"Contacts");
		} else {
			try {
				try (Cursor cursor = cr.query(CommonDataKinds.Email.CONTENT_URI, null, CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId.toString()}, null)) {
					if (cursor != null) {
						while (cursor.moveToNext()) {
							String emailId = cursor.getString(cursor.getColumnIndexOrThrow(Email.DATA));
							emailList.add(emailId);
						}
					}
				}
			} catch (Exception ignored) {

			}
		}
		return emailList;
	}

	/**
	 * Looks up the display name for a number through PhoneLookup, which matches phone numbers
	 * rather than exact strings. Returns "" when the permission is rejected or no contact matches,
	 * and null when the provider returns no cursor.
	 */
	public static String getContactName(ContentResolver cr, String phoneNumber, Context context) {
		String contactName = "";
		if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED) {
			String[] permissions = new String[]{
					android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS
			};
			PermissionsHelper.INSTANCE.requestPermissions((Activity) context, PermissionConstant.RATIONAL_CONTACTS, PermissionConstant.CONTACT_CODE, permissions);
		} else if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED_PERMANENTLY) {
			PermissionsHelper.INSTANCE.showAlertPermissionDeniedPermanently(context,"Contacts");
		} else {
			// Uri.encode escapes characters such as '+' and '#' so that the whole number stays one
			// path segment of the filter URI.
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
			String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME};
			Cursor cursor = cr.query(uri, projection, null, null, null);
			if (cursor == null) {
				return null;
			} else {
				// Only the first matching row is read. If several contacts share the number, the
				// provider's row order decides which name is returned.
				if (cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME);
					contactName = cursor.getString(columnIndex);
				}
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}
		}
        return contactName;
	}

	/**
	 * Keyed by normalized number. A contact with several numbers appears once per number, and when
	 * two rows share a number the later row overwrites the earlier one. A non-Activity context
	 * (a service) cannot ask for the permission, so it reads only when READ_CONTACTS is held.
	 */
	public static HashMap<String, ContactData> getAllContacts(Context context) {
		HashMap<String, ContactData> contactsMap = new HashMap<>();
		// A non-Activity context without READ_CONTACTS returns the empty map here. With the
		// permission, it fails both instanceof checks below and goes straight to the query.
		if (!(context instanceof Activity) && !PermissionsHelper.INSTANCE.checkPermission(context, android.Manifest.permission.READ_CONTACTS)) return contactsMap;
		if (context instanceof Activity && PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED) {
			String[] permissions = new String[]{
					android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS
			};
			PermissionsHelper.INSTANCE.requestPermissions((Activity) context, PermissionConstant.RATIONAL_CONTACTS, PermissionConstant.CONTACT_CODE, permissions);
		} else if (context instanceof Activity && PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED_PERMANENTLY) {
			PermissionsHelper.INSTANCE.showAlertPermissionDeniedPermanently(context,"Contacts");
		} else {
			// Queries every phone row on the device, one row per number, with no selection and no
			// sort order.
			Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, null, null, null, null);
			if (cursor == null) {
				return contactsMap;
			}
			while (cursor.moveToNext()) {
				ContactData contactData = new ContactData();
				// The try wraps a single row, so a row whose read throws is dropped and the loop
				// continues with the next one, unlike loadPhoneNumbers.
				try {
					contactData.id = cursor.getInt(cursor.getColumnIndexOrThrow(Phone.CONTACT_ID));
					contactData.name = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
					contactData.number = Utility.stringFromPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER)));
					contactsMap.put(contactData.number, contactData);
				} catch (Exception ignored) {
				}
			}
			cursor.close();
		}
        return contactsMap;
	}

	/**
	 * Builds a ContactsProfile for one contact id, holding its name and every number. When the
	 * permission is rejected, the returned profile has no name and no phones set.
	 */
	public static ContactsProfile getLocalContactsProfile(Context context, long contactId) {
		ArrayList<PhoneProfile> cPhones = new ArrayList<>();
		ContactsProfile profile = new ContactsProfile();
		if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED) {
			String[] permissions = new String[]{
					android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS
			};
			PermissionsHelper.INSTANCE.requestPermissions((Activity) context, PermissionConstant.RATIONAL_CONTACTS, PermissionConstant.CONTACT_CODE, permissions);
		} else if (PermissionsHelper.INSTANCE.checkPermissionStatus((Activity) context, android.Manifest.permission.READ_CONTACTS) == PermissionStatus.REJECTED_PERMANENTLY) {
			PermissionsHelper.INSTANCE.showAlertPermissionDeniedPermanently(context,"Contacts");
		} else {
			// Phone.CONTACT_ID selects every phone row of the contact, one row per number.
			Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
			while (cursor.moveToNext()) {
				ContactData contactData = new ContactData();

				// On Phone.CONTENT_URI, _id is the data row's id (one per number), not the contact
				// id.
				contactData.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				contactData.name = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
				contactData.number = Utility.stringFromPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER)));
				// Each row sets both name fields to that row's display name, so after the loop
				// they hold the name from the last row.
				profile.setCombinedName(contactData.name);
				profile.setFirstName(contactData.name);
				PhoneProfile numberObj = new PhoneProfile();
				numberObj.setNumber(contactData.number);
				// Every number is labelled "Cell" whatever its Phone.TYPE, and no type string is
				// set, unlike loadPhoneNumbers.
				numberObj.setDisplayType("Cell");
				cPhones.add(numberObj);
			}
			cursor.close();
			// Phones are attached only after the cursor is drained. A contact with no phone rows
			// gets an empty list.
			profile.setPhones(cPhones);
		}

		return profile;
	}
}
