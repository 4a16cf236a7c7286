/*
 * Static data binding adapters for layouts. The "adapter" attribute attaches a RecyclerView
 * adapter, "data" forwards a value to that adapter when it implements BindableAdapter, and
 * "imageTint" tints an ImageView.
 */
package com.torteren.app.core

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

class BindingAdapterClass {


    companion object {

        @JvmStatic
        @BindingAdapter("adapter")
        fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            recyclerView.adapter = adapter
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @BindingAdapter("data")
        fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T) {
            // Null data, or an adapter that cannot accept data, is silently ignored.
            if (data == null || recyclerView.adapter !is BindableAdapter<*>) {
                return
            }
            // The cast is unchecked, so the bound value must match the adapter's element type.
            var adapter = recyclerView.adapter as BindableAdapter<T>
            adapter.setData(data)

        }

        @JvmStatic
        @BindingAdapter("imageTint")
        fun <T> setTint(view: ImageView, color: Int) {
            // SRC_IN keeps the image's shape and replaces its colours with the given colour.
            view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }


}
