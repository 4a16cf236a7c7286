/*
 * Wraps the name of the one group a new contact belongs to.
 */
package com.torteren.app.model.contacts.create_contact

data class Group(
    var name: String = ""
)
