/*
 * Pairs an application name with its Parameters inside a Callback.
 */
package com.torteren.app.newsettings.common.autoreply.model

import com.google.gson.annotations.SerializedName

data class Config(
	@SerializedName("parameters")
	var parameters: Parameters? = null,

	@SerializedName("application")
	var application: String? = null
)
