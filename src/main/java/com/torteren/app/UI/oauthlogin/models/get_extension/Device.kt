/*
 * Immutable value for a device: integer id, name of any type, SipAuthentication and type string.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class Device(
    val id: Int,
    val name: Any,
    val sip_authentication: SipAuthentication,
    val type: String
)
