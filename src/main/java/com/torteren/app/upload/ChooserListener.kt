/*
 * Callbacks for a chooser's three outcomes: gallery, camera or cancel.
 */
package com.torteren.app.upload

interface ChooserListener {
    fun onGallery()
    fun onCamera()
    fun onCancel()
}
