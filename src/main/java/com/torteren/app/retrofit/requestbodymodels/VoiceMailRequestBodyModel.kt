/*
 * Holds account and extension IDs, an optional ID list that may be null, and a limit defaulting to
 * 500.
 */
package com.torteren.app.retrofit.requestbodymodels

data class VoiceMailRequestBodyModel(
        var account_id: Long = 0,
        var extension_id: Long = 0,
        var extension_ids: List<Long>? = null,
        var limit: Int = 500
)
