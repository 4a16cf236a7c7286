/*
 * Converts contact data into the pieces used by the create-contact model: splitting a full name,
 * and building email and phone-number lists from a ContactsProfile.
 */
package com.torteren.app.utils

import com.torteren.app.Profiles.ContactsProfile
import com.torteren.app.model.contacts.create_contact.Email
import com.torteren.app.model.contacts.create_contact.PhoneNumber

object UtilsKotlin {
    /**
     * Splits on single spaces. The first word is the first name, and the last word is the last
     * name only when there are two or more words. Every word in between is appended to middleName
     * with a leading space. Example: "Ann Marie Lee Smith" gives ("Ann", " Marie Lee", "Smith")
     * and "Ann" gives ("Ann", "", ""). A double space adds an empty word, so "Ann  Smith" gives a
     * middle name of " ".
     */
    fun getFirstMiddleLastName(fullName: String): Triple<String, String, String> {
        // split strings into words
        val words = fullName.split(" ").toTypedArray()
        var firstName = ""
        var middleName = ""
        var lastName = ""
        var i = 0
        val len: Int = words.size
        while (i < len) {
            if (i == 0) {
                firstName = words[i]
            } else if (i > 0 && i == words.size - 1) {
                lastName = words[i]
            } else {
                middleName += " " + words[i]
            }
            i++
        }
        return Triple(firstName, middleName, lastName)
    }

    fun getListEmails(contactsProfile: ContactsProfile): List<Email> {
        val emailList = ArrayList<Email>()
        // The primary address comes first, then the alternate; null or empty addresses are
        // skipped, so the list may be empty.
        if (contactsProfile.emailId != null && contactsProfile.emailId.isNotEmpty()) {
            val email = Email(contactsProfile.emailId, "primary")
            emailList.add(email)
        }
        if (contactsProfile.emailId2 != null && contactsProfile.emailId2.isNotEmpty()) {
            val email = Email(contactsProfile.emailId2, "alternate")
            emailList.add(email)
        }
        return emailList
    }

    fun getListPhoneNumbers(contactsProfile: ContactsProfile): List<PhoneNumber> {
        val phoneList = ArrayList<PhoneNumber>()
        // Keeps the order of contactsProfile.phones, with one PhoneNumber per entry.
        var i = 0
        val size: Int = contactsProfile.phones.size
        while (i < size) {
            val phoneNumber = PhoneNumber()
            var type: String = contactsProfile.phones[i].displayType
            // Matching is exact and case-sensitive; any other label, such as "cell", is passed on
            // unchanged as the type.
            if (type.compareTo("Cell") == 0) {
                type = "mobile"
            } else if (type.compareTo("Work") == 0) {
                type = "business"
            } else if (type.compareTo("Home") == 0) {
                type = "home"
            } else if (type.compareTo("Fax") == 0) {
                type = "fax"
            } else if (type.compareTo("Pager") == 0) {
                type = "pager"
            }
            phoneNumber.type = type
            val number: String = contactsProfile.phones[i].number
            phoneNumber.number = number
            phoneList.add(phoneNumber)
            i++
        }
        return phoneList
    }
}
