/*
 * Callback a fragment implements to react when it becomes visible.
 */
package com.torteren.app.core

interface FrgmentVisible {
    fun onFragmentVisible()
}
