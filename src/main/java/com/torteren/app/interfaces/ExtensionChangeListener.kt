/*
 * Single callback, taking no arguments and returning nothing, for onExtensionChange.
 */
package com.torteren.app.interfaces

interface ExtensionChangeListener {
    fun onExtensionChange()
}
