/*
 * Holds one extension's settings as an immutable value, pairing flat flags, ids and strings with
 * nested Conference, DeviceMembership, NameGreeting, Route and Voicemail objects.
 */
package com.torteren.app.UI.oauthlogin.models.get_extension

/**
 * call_notifications is typed Any, so readers must check its runtime type before use; equals,
 * hashCode and copy cover every property.
 */
data class ExtensionDetails(
    val bypass_hard_phone: Boolean,
    val call_notifications: Any,
    val caller_id: String,
    val conference: Conference,
    val device_membership: DeviceMembership,
    val enable_call_waiting: Boolean,
    val enable_outbound_calls: Boolean,
    val extension: Int,
    val full_name: String,
    val id: Int,
    val include_in_directory: Boolean,
    val is_park_ext: Boolean,
    val local_area_code: String,
    val name: String,
    val name_greeting: NameGreeting,
    val presence_publish: Boolean,
    val presence_subscribe: Boolean,
    val presence_subscribe_support: Boolean,
    val route: Route,
    val timezone: String,
    val usage_type: String,
    val voicemail: Voicemail,
    val voicemail_notify_phone: Boolean,
    val voip_id: Int
)
