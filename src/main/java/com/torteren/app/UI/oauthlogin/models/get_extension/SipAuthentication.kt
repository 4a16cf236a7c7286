/*
 * Immutable record grouping host, integer port, username and password as one login set.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class SipAuthentication(
    val host: String,
    val password: String,
    val port: Int,
    val username: String
)
