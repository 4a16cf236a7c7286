/*
 * Holds one nullable attended-status string, mutable and null by default.
 */
package com.torteren.app.UI.Call.entity

data class CallStatusAttended(var statusAttended: String? = null)
