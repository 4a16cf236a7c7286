/*
 * Immutable value holding integer extension, id and voip_id fields plus a string name.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Extension(
    val extension: Int,
    val id: Int,
    val name: String,
    val voip_id: Int
)
