/*
 * A log tag visible only inside this module, for the image picker's log messages.
 */
package com.torteren.easyphotopicker

internal const val EASYIMAGE_LOG_TAG = "EasyImage"
