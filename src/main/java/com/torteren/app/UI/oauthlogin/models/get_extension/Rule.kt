/*
 * Immutable wrapper whose sole content is the list of Action entries.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Rule(
    val actions: List<Action>
)
