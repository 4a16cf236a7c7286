/*
 * A flat record of string and integer fields; uid is typed Any, so readers must check its runtime
 * type before use.
 */
package com.torteren.app.model

data class AllDataResponse(
	val badge: Int,
	val delivery_message: String,
	val delivery_status: String,
	val fax_type: String,
	val from: String,
	val from_did: String,
	val id: String,
	val message_type: String,
	val notify_type: Int,
	val sound: String,
	val type: String,
	val uid: Any
)
