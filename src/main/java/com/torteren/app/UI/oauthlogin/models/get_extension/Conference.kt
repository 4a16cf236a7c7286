/*
 * Immutable value pairing a string bridge number with integer conference, extension and
 * moderator-pin fields.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Conference(
    val bridge_number: String,
    val conference_id: Int,
    val extension_id: Int,
    val moderator_pin: Int
)
