/*
 * Pairs one email address with a free-form type string for a new contact.
 */
package com.torteren.app.model.contacts.create_contact

data class Email(
    var email: String = "",
    var type: String = ""
)
