package com.torteren.app.permission.model

/**
 * One permission-screen row: display texts, the Android permission strings to request, granted
 * state, and whether it is a header.
 */
data class Permissions(
    var permissionCode: Int,
    var permissionName: String,
    var permissionPurpose: String,
    val permissionNormalMessage: String,
    val permissionRationalMessage: String,
    val permissionPermanentDeniedMessage: String,
    val permissionsToAsk: ArrayList<String>,
    var isallowed: Boolean,
    var isHeader: Boolean
)
