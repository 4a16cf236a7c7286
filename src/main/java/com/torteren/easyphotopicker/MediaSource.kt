package com.torteren.easyphotopicker

/**
 * Where a picked file came from.
 */
enum class MediaSource {
    CAMERA_IMAGE,
    GALLERY,
    DOCUMENTS
}
