/*
 * Describes a greeting setup; alternate and standard are typed Any and need runtime type checks.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Greeting(
    val alternate: Any,
    val enable_leave_message_prompt: Boolean,
    val standard: Any,
    val type: String
)
