/*
 * Gathers a new contact's fields: the lists and the group stay null until set, and the name parts
 * default to empty strings.
 */
package com.torteren.app.model.contacts.create_contact

data class CreateContactModel(
    var emails: List<Email>?=null,
    var first_name: String = "",
    var group: Group?=null,
    var last_name: String = "",
    var middle_name: String = "",
    var phone_numbers: List<PhoneNumber>?=null
)
