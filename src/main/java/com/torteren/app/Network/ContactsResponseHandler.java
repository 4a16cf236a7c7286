/*
 * Turns a JSON array of server contacts into ContactsProfile objects and saves each one through
 * the ContactsProvider singleton. All the work happens inside the constructor, so building a
 * handler is what triggers parsing and storage. The active path is parseNewResponseAndStoreInDB
 * with parseNewContactJson, which reads named fields such as first_name and phone_numbers.
 * parseAndStoreInDB with parseContactJson reads a different field layout and also drops entries
 * that carry an extension key. Both store paths first delete the stored server contacts, but only
 * when the array is non-empty, and then save each parsed profile in array order.
 */
package com.torteren.app.Network;

import android.content.Context;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.utils.Utils;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsResponseHandler {
    private final static String TAG = "ContactsResponseHandler";
    /**
     * Set once in the constructor, before parsing starts, because the provider calls and the image
     * file writes all need it.
     */
    private Context mContext;

    /**
     * Parsing and database writes run synchronously here, so the constructor returns only after
     * every contact has been handled.
     */
    public ContactsResponseHandler(Context context, JSONArray jsonArray) {
        mContext = context;
        parseNewResponseAndStoreInDB(jsonArray);
    }

    private void parseNewResponseAndStoreInDB(final JSONArray jsonDataArray) {
        // An empty array leaves the existing contacts in place; only a non-empty response replaces
        // the set stored for the current extension id.
        if (jsonDataArray.length() > 0) {
            // Delete the existing contacts
            ContactsProvider.getInstance().deleteServerContactsByExtensionId(mContext, SharedPreferenceData.getExistingExtensionId());
        }
        try {
            for (int counter = 0; counter < jsonDataArray.length(); counter++) {
                // Each element is cast straight to JSONObject, and each parsed profile is saved
                // right away, before the next element is read.
                ContactsProfile contactsProfile = parseNewContactJson((JSONObject) jsonDataArray.get(counter));
                if(contactsProfile != null) {
                    ContactsProvider.getInstance().saveContactInDB(mContext, contactsProfile);
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early, and contacts saved before it stay in the
            // database.
            e.printStackTrace();
        }
    }

    /**
     * Builds one profile from the named-field format. Every failure is caught, so it never returns
     * null; after an error it returns a profile filled only up to the failing step.
     */
    private ContactsProfile parseNewContactJson(JSONObject jsonObjectNew) {
        ContactsProfile contactsProfile = new ContactsProfile();
        try {
            // Both parsers set this same source value first, so it is present even when later
            // fields fail to parse.
            contactsProfile.setContactFrom(1);
            if (jsonObjectNew.has("emails")) {
                JSONArray emails = jsonObjectNew.optJSONArray("emails");
                for (int i = 0; emails != null && i < emails.length(); i++) {
                    JSONObject emailObject = emails.optJSONObject(i);
                    if (emailObject == null)
                        continue;
                    // Only the types primary and alternate are read; other types are ignored, and
                    // a later entry of the same type overwrites an earlier one.
                    if (emailObject.optString("type").equals("primary"))
                        contactsProfile.setEmailId(emailObject.optString("email"));
                    else if (emailObject.optString("type").equals("alternate"))
                        contactsProfile.setEmailId2(emailObject.optString("email"));
                }
            }
            // Each part carries its own separating space, so missing parts add no extra spaces to
            // the combined name.
            String firstName = "";
            String lastName = "";
            String prefix = "";
            String suffix = "";
            String middleName = "";
            String combinedName = "";
            if (Utils.isValidString(jsonObjectNew.optString("first_name")))
                firstName = jsonObjectNew.optString("first_name");
            if (Utils.isValidString(jsonObjectNew.optString("middle_name")))
                middleName = " " + jsonObjectNew.optString("middle_name");
            if (Utils.isValidString(jsonObjectNew.optString("last_name")))
                lastName = " " + jsonObjectNew.optString("last_name");
            if (Utils.isValidString(jsonObjectNew.optString("prefix")))
                prefix = jsonObjectNew.optString("prefix") + " ";
            if (Utils.isValidString(jsonObjectNew.optString("suffix")))
                suffix = " " + jsonObjectNew.optString("suffix");

            // Example: prefix Dr, first Ann, middle B, last Lee, suffix Jr gives "Dr " + "Ann" + "
            // B" + " Lee" + " Jr" = "Dr Ann B Lee Jr". With only a last name, " Lee" is trimmed to
            // "Lee".
            combinedName = (prefix + firstName + middleName + lastName + suffix).trim();
            contactsProfile.setCombinedName(combinedName);
            contactsProfile.setVoIpContactId(jsonObjectNew.optLong("id"));
            // lastName holds a leading space from the assembly above, so it is trimmed before it
            // is stored.
            contactsProfile.setLastName(lastName.trim());
            contactsProfile.setEscapedName(combinedName);
            contactsProfile.setFirstName(firstName.trim());
            contactsProfile.setIsFavorite(false);
            // A missing or empty phone_numbers array leaves the profile's phone list unset rather
            // than setting an empty list.
            JSONArray newPhoneNumbers = jsonObjectNew.optJSONArray("phone_numbers");
            if (newPhoneNumbers != null && newPhoneNumbers.length() > 0) {
                ArrayList<PhoneProfile> phoneProfileList = new ArrayList<>();
                for (int i = 0; i < newPhoneNumbers.length(); i++) {
                    JSONObject newPhone = newPhoneNumbers.optJSONObject(i);
                    if (newPhone == null)
                        continue;
                    PhoneProfile phoneProfile = new PhoneProfile();
                    phoneProfile.setNumber(newPhone.optString("number"));
                    phoneProfile.setType(newPhone.optString("type"));
                    // A type of mobile in any letter case is shown as Cell; every other type,
                    // including an empty one, is used as its own display type.
                    if (Utils.isValidString(phoneProfile.getType()) && phoneProfile.getType().equalsIgnoreCase("mobile")) {
                        phoneProfile.setDisplayType("Cell");
                    } else {
                        phoneProfile.setDisplayType(phoneProfile.getType());
                    }
                    phoneProfileList.add(phoneProfile);
                }
                contactsProfile.setPhones(phoneProfileList);
            }
            // This is set last, so if the stored extension id is not a valid long, the exception
            // is caught and every other field is already filled.
            contactsProfile.setExtensionId(Long.parseLong(SharedPreferenceData.getExistingExtensionId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Even a profile that failed partway through is returned and saved by the caller.
        return contactsProfile;
    }

    /**
     * Older store path: it logs the start and deletes every server contact, not just those for one
     * extension, before saving.
     */
    private void parseAndStoreInDB(final JSONArray jsonDataArray) {
        Utility.showLog(TAG, "Started Parsing and Storing");
        // As in the other path, an empty array keeps the current contacts.
        if (jsonDataArray.length() > 0) {
            ContactsProvider.getInstance().deleteServerContacts(mContext);
        }
        try {
            for (int counter = 0; counter < jsonDataArray.length(); counter++) {
                ContactsProfile contactsProfile = parseContactJson((JSONObject) jsonDataArray.get(counter));
                if(contactsProfile != null) {
                    ContactsProvider.getInstance().saveContactInDB(mContext, contactsProfile);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the flat field layout, where each key is optional and read strictly with the get
     * methods, so a value of the wrong type throws a JSONException.
     */
    private ContactsProfile parseContactJson(JSONObject jsonObject) {
        ContactsProfile contactsProfile = new ContactsProfile();
        try {
            contactsProfile.setContactFrom(1);
            if (jsonObject.has("email2")) {
                contactsProfile.setEmailId2(jsonObject.getString("email2"));
            }
            if (jsonObject.has("group_name")) {
                contactsProfile.setGroupName(jsonObject.getString("group_name"));
            }
            if (jsonObject.has("combined_name")) {
                contactsProfile.setCombinedName(jsonObject.getString("combined_name"));
            }
            if (jsonObject.has("voip_contact_id")) {
                contactsProfile.setVoIpContactId(jsonObject.getLong("voip_contact_id"));
            }
            if (jsonObject.has("last_name")) {
                contactsProfile.setLastName(jsonObject.getString("last_name"));
            }
            if (jsonObject.has("email")) {
                contactsProfile.setEmailId(jsonObject.getString("email"));
            }
            if (jsonObject.has("escaped_name")) {
                contactsProfile.setEscapedName(jsonObject.getString("escaped_name"));
            }
            if (jsonObject.has("group")) {
                contactsProfile.setGroupId(jsonObject.getLong("group"));
            }
            if (jsonObject.has("resource_id")) {
                contactsProfile.setResourceId(jsonObject.getString("resource_id"));
            }
            if (jsonObject.has("first_name")) {
                contactsProfile.setFirstName(jsonObject.getString("first_name"));
            }
            if (jsonObject.has("favorite")) {
                // The string "null" or an empty string counts as 0, any other value is read as an
                // int, and only 1 marks a favorite; for example "2" gives not favorite.
                int favIntValue = jsonObject.getString("favorite").equals("null") || jsonObject.getString("favorite").equals("") ? 0
                        : jsonObject.getInt("favorite");
                boolean isFavorite = (favIntValue == 1);
                contactsProfile.setIsFavorite(isFavorite);
            }
            if (jsonObject.has("image")) {
                // The raw Base64 text is kept on the profile and also written to a file through
                // Utility, and the returned location becomes the image URL only when it is
                // non-empty.
                String bitmapString = jsonObject.getString("image");
                contactsProfile.setBitmapInBase64(bitmapString);
                String fileName;
                // resource_id is read earlier in this method, so it names the image file when
                // present; otherwise a random UUID keeps file names from clashing.
                if (contactsProfile.getResourceId() != null) {
                    fileName = contactsProfile.getResourceId();
                } else {
                    fileName = UUID.randomUUID().toString();
                }
                String imageUrl = Utility.saveAndGetUrl(mContext, bitmapString, fileName);
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    contactsProfile.setImageUrl(imageUrl);
                }
            }
            // Each phone field is optional, so a phone object without a number is still added to
            // the list.
            if (jsonObject.has("phones")) {
                JSONArray phones = jsonObject.getJSONArray("phones");
                int iLength = phones.length();
                ArrayList<PhoneProfile> phoneProfileList = new ArrayList<>();
                for (int i = 0; i < iLength; i++) {
                    JSONObject object = phones.getJSONObject(i);
                    PhoneProfile phoneProfile = new PhoneProfile();
                    if (object.has("number")) {
                        phoneProfile.setNumber(object.getString("number"));
                    }
                    if (object.has("type")) {
                        phoneProfile.setType(object.getString("type"));
                    }
                    if (object.has("display_type")) {
                        phoneProfile.setDisplayType(object.getString("display_type"));
                    }
                    phoneProfileList.add(phoneProfile);
                }
                contactsProfile.setPhones(phoneProfileList);
            }
            // Extension entries are not stored as contacts
            if (jsonObject.has("extension")) {
                // The caller treats null as "skip", so entries with this key are parsed but never
                // saved.
                contactsProfile = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After a JSONException the profile is returned partly filled; because the extension check
        // comes after the other fields, an exception before it means the profile is returned and
        // saved even if the entry has that key.
        return contactsProfile;
    }
}
