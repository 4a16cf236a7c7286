/*
 * Contract that lets a binding adapter push new data into a RecyclerView adapter.
 */
package com.torteren.app.core

interface BindableAdapter<T> {
    fun setData(data: T)
}
