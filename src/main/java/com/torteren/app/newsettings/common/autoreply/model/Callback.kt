/*
 * Holds a callback parsed by Gson: its ids, name, enabled flag and mode, a nested Config, and
 * linked profile and fallback strings read from colon-prefixed JSON keys.
 */
package com.torteren.app.newsettings.common.autoreply.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key missing from the JSON leaves its property null.
 */
data class Callback(
	@SerializedName("id")
	var id: Int? = null,

	@SerializedName("voip_id")
	var voipId: Int? = null,

	@SerializedName("extension_id")
	var extensionId: Int? = null,

	@SerializedName("fallback_callback_id")
	var fallbackCallbackId: String? = null,

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("profile_id")
	var profileId: String? = null,

	@SerializedName("enabled")
	var enabled: Boolean? = null,

	@SerializedName("mode")
	var mode: String? = null,

	@SerializedName("config")
	var config: Config? = null,

	@SerializedName(":profile")
	var profile: String? = null,

	@SerializedName(":fallback")
	var fallback: String? = null
)
