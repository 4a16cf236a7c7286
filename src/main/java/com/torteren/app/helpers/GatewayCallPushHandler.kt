/*
 * Call event name strings, and a label suffix that begins with a space.
 */
package com.torteren.app.helpers

const val INCOMING = "incoming"
const val DISCONNECT = "disconnect"
const val ANWSERED = "answered"
const val MISSED = "missed"
const val CANCELLED = "cancelled"
const val LABEL_NAME = " via webphone"
