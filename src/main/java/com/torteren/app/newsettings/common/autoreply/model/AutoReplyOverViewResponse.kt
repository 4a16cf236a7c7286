/*
 * Holds one Gson-parsed page of auto-reply items, together with the filters, sort, total, limit
 * and offset that come with them.
 */
package com.torteren.app.newsettings.common.autoreply.model

import com.google.gson.annotations.SerializedName

data class AutoReplyOverViewResponse(
	@SerializedName("filters")
	var filters: Filters? = null,

	@SerializedName("sort")
	var sort: Sort? = null,

	@SerializedName("total")
	var total: Int? = null,

	@SerializedName("limit")
	var limit: Int? = null,

	@SerializedName("offset")
	var offset: Int? = null,

	@SerializedName("items")
	var items: List<Item>? = null
)
