/*
 * Immutable record pairing a greeting name with its integer id and voip_id.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class NameGreeting(
    val id: Int,
    val name: String,
    val voip_id: Int
)
