/*
 * Immutable data holder for one entry: its number, caller ID, ring, voice tag, screening flag and
 * nested ExtensionX.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Item(
    val caller_id: String,
    val distinctive_ring: String,
    val extension: ExtensionX,
    val number: String,
    val screening: Boolean,
    val type: String,
    val voice_tag: String
)
