package com.torteren.app.mms.mms_history.models

/**
 * One participant of a group conversation: contactName is what the row shows (name or number),
 * contactOrignalName the contact's own name when one was found.
 */
data class ParticipantRow(
    val imgURl: String?,
    val contactName: String?,
    val contactId: String,
    val contactNumber: String?,
    val contactOrignalName: String?
)
