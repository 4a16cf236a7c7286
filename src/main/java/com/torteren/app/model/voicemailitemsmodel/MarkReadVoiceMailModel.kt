/*
 * Holds a single is_new flag for a voicemail item's state.
 */
package com.torteren.app.model.voicemailitemsmodel

data class MarkReadVoiceMailModel (
    val is_new : Boolean
)
