/*
 * Carries a short extension reference holding only its number, id, name and voip_id.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class ExtensionX(
    val extension: Int,
    val id: Int,
    val name: String,
    val voip_id: Int
)
