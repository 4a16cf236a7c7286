package com.torteren.app.mms.mms_history.models

/**
 * Date header of the history list: the shown text ("Today", "Yesterday", a date) and the
 * message time in seconds it was made from.
 */
data class DateViewModel(val dateText: String, val dateTime: Long)
