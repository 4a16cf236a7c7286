/*
 * Immutable value holding an action string, untyped hold_music, Item list and integer timeout.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Action(
    val action: String,
    val hold_music: Any,
    val items: List<Item>,
    val timeout: Int
)
