/*
 * Helpers for the local contact tables: deleting rows from new_contacts by their contact_from
 * value, turning contact and phone profiles into ContentValues keyed by column name, and
 * capitalizing the words of a display string.
 */
package com.torteren.app.utils

import android.content.ContentValues
import android.content.Context
import com.torteren.app.Extra.DbAdapter
import com.torteren.app.Profiles.ContactsProfile
import com.torteren.app.Profiles.PhoneProfile

object Util {
    suspend fun deleteContacts(context: Context): Int {
        val db = DbAdapter(context)
        // Deletes every row whose contact_from is 2 and returns whatever deleteRows returns.
        return db.deleteRows("new_contacts", "contact_from=2", null)

    }

    fun deleteServerContacts(context: Context): Int {
        val db = DbAdapter(context)
        // Same as deleteContacts, but for rows whose contact_from is 1.
        return db.deleteRows("new_contacts", "contact_from=1", null)
    }

    suspend fun getContactContentValues(prof: ContactsProfile):ContentValues {
        val vals = ContentValues()
        vals.put("_id", prof.id)
        vals.put("local_contact_id", prof.localContactId)
        vals.put("email_id", prof.emailId)
        vals.put("group_name", prof.groupName)
        vals.put("combined_name", prof.combinedName)
        vals.put("voip_contact_id", prof.voIpContactId)
        vals.put("contact_from", prof.contactFrom)
        vals.put("last_name", prof.lastName)
        // The boolean is stored as 1 or 0 in the favorite column.
        if (prof.isFavorite)
            vals.put("favorite", 1)
        else
            vals.put("favorite", 0)
        vals.put("email_id_two", prof.emailId2)
        vals.put("escaped_name", prof.escapedName)
        vals.put("group_id", prof.groupId)
        vals.put("resource_id", prof.resourceId)
        vals.put("first_name", prof.firstName)
        vals.put("extension_id", prof.extensionId)
        vals.put("image_url", prof.imageUrl)
        return vals
    }

    suspend fun getPhoneContentValues(contactId: Long, profile: PhoneProfile):ContentValues {
        val vals = ContentValues()
        // phone_id is written as an explicit null rather than left out; contactId ties the phone
        // row to its contact.
        vals.putNull("phone_id")
        vals.put("phone_contact_id", contactId)
        vals.put("phone_number", profile.number)
        vals.put("phone_type", profile.type)
        vals.put("phone_blocked_id", profile.getmBlockedID())
        vals.put("display_type", profile.displayType)
        return vals
    }

    fun toTitleCase(givenString: String): String {
        val arr = givenString.split(" ").toTypedArray()
        val sb = StringBuffer()

        for (i in arr.indices) {
            // empty words (repeated, leading or trailing spaces) have no first letter
            if (arr[i].isEmpty()) continue
            // Only the first character is raised to upper case and the rest of each word is kept
            // as given; words are joined by single spaces. Example: "  john  mcDONALD " splits
            // into "", "", "john", "", "mcDONALD", "" and gives "John McDONALD".
            sb.append(Character.toUpperCase(arr[i][0])).append(arr[i].substring(1)).append(" ")
        }
        // Drops the space appended after the last word.
        return sb.toString().trim { it <= ' ' }
    }
}
