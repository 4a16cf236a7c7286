/*
 * Represents one entry in the auto-reply listing, linking ids, version and timestamps to an
 * embedded Callback and its Subscription list.
 */
package com.torteren.app.newsettings.common.autoreply.model

import com.google.gson.annotations.SerializedName

/**
 * The colon-prefixed keys carry embedded objects, so callback holds a full Callback while
 * callbackId keeps only its numeric id.
 */
data class Item(
	@SerializedName("id")
	var id: Int? = null,

	@SerializedName("voip_id")
	var voipId: Int? = null,

	@SerializedName("extension_id")
	var extensionId: Int? = null,

	@SerializedName("version")
	var version: String? = null,

	@SerializedName("callback_id")
	var callbackId: Int? = null,

	@SerializedName("created_at")
	var createdAt: Int? = null,

	@SerializedName("expires_at")
	var expiresAt: String? = null,

	@SerializedName(":callback")
	var callback: Callback? = null,

	@SerializedName(":subscriptions")
	var subscriptions: List<Subscription>? = null
)
