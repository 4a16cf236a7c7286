/*
 * Immutable pairing of one Device with an integer line; data-class equality compares both.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

data class DeviceMembership(
    val device: Device,
    val line: Int
)
