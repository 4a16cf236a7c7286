/*
 * The two source sets a picker offers: camera with gallery, or camera with documents.
 */
package com.torteren.easyphotopicker

enum class ChooserType {
    CAMERA_AND_GALLERY,
    CAMERA_AND_DOCUMENTS
}
