/*
 * RecyclerView adapter for help rows that binds each HelpModel into a RowHelpBinding. setData
 * replaces the whole list and redraws it. Each row also gets its position and the selection
 * listener, so a tap can report its index back to the activity.
 */
package com.torteren.app.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torteren.app.R
import com.torteren.app.core.BindableAdapter
import com.torteren.app.databinding.RowHelpBinding
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener

class HelpListAdapter(private val selectionListener: SelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<HelpModel>> {
    var listHelp: List<HelpModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowHelpBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_help, parent, false
        )
        return HelpViewHolder(binding);
    }

    override fun getItemCount(): Int {
        return listHelp.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only HelpViewHolder is ever created, so this check always passes for holders from this
        // adapter.
        if (holder is HelpViewHolder) {
            holder.binding.data = listHelp[position]
            holder.binding.position = position
            holder.binding.selectionListener = selectionListener
            // Only the final row is flagged; with 3 items, position 2 is true and positions 0 and
            // 1 are false.
            holder.binding.isLast = position == listHelp.size - 1
        }
    }

    override fun setData(data: List<HelpModel>) {
        listHelp = data
        // The list reference is swapped in one step, so the whole list is redrawn rather than
        // single items.
        notifyDataSetChanged()
    }


    class HelpViewHolder(val binding: RowHelpBinding) : RecyclerView.ViewHolder(binding.root)

}
