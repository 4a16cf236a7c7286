/*
 * Outcome of a runtime permission check, as returned by PermissionsHelper.
 */
package com.torteren.app.helpers

enum class PermissionStatus {
    ALLOWED,
    REJECTED,
    REJECTED_PERMANENTLY
}
