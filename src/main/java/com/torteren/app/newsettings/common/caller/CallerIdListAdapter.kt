/*
 * RecyclerView adapter that shows a list of CallerIdData in data-bound rows inflated from
 * layout_caller_id. setData replaces the whole list and redraws every row. Each bound row gets its
 * item and its position as binding variables.
 */
package com.torteren.app.newsettings.common.caller

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.torteren.app.R
import com.torteren.app.core.BindableAdapter
import com.torteren.app.databinding.LayoutCallerIdBinding
import com.torteren.app.model.CallerIdData

class CallerIdListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        BindableAdapter<List<CallerIdData>> {
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    var listCallerIds: List<CallerIdData> = ArrayList()

    class CallerIdViewHolder(val binding: LayoutCallerIdBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CallerIdViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_caller_id,
                        parent,
                        false
                )
        )
    }

    override fun getItemCount(): Int {
        return listCallerIds.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates CallerIdViewHolder, so this check always passes here.
        if (holder is CallerIdViewHolder) {
            holder.binding.callerIdData = listCallerIds[position]
            holder.binding.position = position
        }
    }

    override fun setData(data: List<CallerIdData>) {
        listCallerIds = data
        // The list reference is swapped rather than copied, and with no diffing every visible row
        // is rebound.
        notifyDataSetChanged()
    }
}
