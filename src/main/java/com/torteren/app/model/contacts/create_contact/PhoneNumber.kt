/*
 * Pairs one phone number with a free-form type string for a new contact.
 */
package com.torteren.app.model.contacts.create_contact

data class PhoneNumber(
    var number: String = "",
    var type: String = ""
)
