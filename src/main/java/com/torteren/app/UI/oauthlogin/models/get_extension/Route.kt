/*
 * Immutable record tying one Extension and an id to its list of Rule entries.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Route(
    val extension: Extension,
    val id: Int,
    val rules: List<Rule>
)
