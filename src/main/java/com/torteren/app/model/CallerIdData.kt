package com.torteren.app.model

/**
 * One caller ID row; selected marks the number stored as the current choice.
 */
data class CallerIdData(val callerId: String, val selected: Boolean)
