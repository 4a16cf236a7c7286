/*
 * Immutable voicemail settings; notifications and transcription are typed Any, so readers must
 * check or cast them.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Voicemail(
    val attachments: String,
    val enabled: Boolean,
    val greeting: Greeting,
    val notifications: Any,
    val password: String,
    val transcription: Any
)
