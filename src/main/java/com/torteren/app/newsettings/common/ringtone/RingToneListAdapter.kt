/*
 * Shows tone names as a list of rows, each bound to its title-cased name, its position, the
 * selected index and the shared selection listener. setData replaces the list and redraws every
 * row. selected is read again on each bind, so a change to it appears only once rows are rebound.
 */
package com.torteren.app.newsettings.common.ringtone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torteren.app.R
import com.torteren.app.core.BindableAdapter
import com.torteren.app.databinding.RowCustomToneBinding
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener
import com.torteren.app.utils.Util
import java.util.ArrayList

/**
 * selected is handed to every row binding together with that row's own position.
 */
class RingToneListAdapter(private val ringtoneSelection : SelectionListener, var selected:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , BindableAdapter<List<String>> {
    var listRingtones: List<String> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RingToneViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_custom_tone,
                    parent,
                    false
                )
            )
    }

    override fun getItemCount(): Int {
        return listRingtones.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RingToneViewHolder -> {
                holder.binding.data = Util.toTitleCase(listRingtones[position])
                holder.binding.position = position
                holder.binding.selected = selected
                holder.binding.ringtoneSelection=ringtoneSelection
                // isLast is true only for the final row.
                holder.binding.isLast = position == listRingtones.size-1
            }
        }
    }

    override fun setData(data: List<String>) {
        this.listRingtones = data
        // The whole list is refreshed because the new data may differ in size and order from the
        // old.
        notifyDataSetChanged()
    }
    class RingToneViewHolder(val binding: RowCustomToneBinding) : RecyclerView.ViewHolder(binding.root)
}
