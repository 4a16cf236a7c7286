/*
 * Wraps the filter string for the auto-reply listing.
 */
package com.torteren.app.newsettings.common.autoreply.model

data class Filters(
	var filter: String? = null,
)
