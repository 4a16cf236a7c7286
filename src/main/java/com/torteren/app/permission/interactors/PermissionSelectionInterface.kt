/*
 * Callback for a chosen permission row and its position, or cancellation.
 */
package com.torteren.app.permission.interactors

import com.torteren.app.permission.model.Permissions

interface PermissionSelectionInterface {
    fun onSelectPermission(permission: Permissions, position: Int)
    fun onCancel()
}
