package com.torteren.app.UI.Call.entity

import java.io.Serializable

/**
 * What the user chose for one leg of a conference in ConferenceDetailActivity; sent back to the
 * call screen as the "conferenceaction" extra.
 */
data class ConferenceAction(val sipCallId: Int, val action: Action) : Serializable {
    enum class Action { END_CALL }
}
