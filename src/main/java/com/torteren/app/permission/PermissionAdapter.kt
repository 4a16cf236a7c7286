/*
 * Feeds the permission list into a RecyclerView, with section headers and permission rows drawn
 * from two layouts. Data arrives through setData from BindableAdapter, which replaces the whole
 * list and redraws it. getItemViewType returns 0 for headers and 1 for rows. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder gives rows the click interface and their
 * position. getPermissionPosition turns a permission code into a list index so the activity can
 * refresh one row.
 */
package com.torteren.app.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torteren.app.R
import com.torteren.app.core.BindableAdapter
import com.torteren.app.databinding.PermissionRowBinding
import com.torteren.app.databinding.PermissionTypeBinding
import com.torteren.app.permission.interactors.PermissionSelectionInterface
import com.torteren.app.permission.model.Permissions

class PermissionAdapter(private val permissionSelectionInterface: PermissionSelectionInterface) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<Permissions>> {

    /**
     * Empty until setData runs, so the list shows no items before the first data arrives.
     */
    private var listPermissions: List<Permissions> = emptyList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 is built as a header.
        if (viewType == 1) {
            val binding = DataBindingUtil.inflate<PermissionRowBinding>(
                LayoutInflater.from(parent.context),
                R.layout.permission_row, parent, false
            )
            return PermissionViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<PermissionTypeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.permission_type, parent, false
            )
            return PermissionTypeViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return listPermissions.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (listPermissions[position].isHeader) 0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PermissionViewHolder) {
            holder.binding.permission = listPermissions[position]
            holder.binding.permissionSelectionInterface = permissionSelectionInterface
            // The row layout passes this position back through the selection interface on click.
            holder.binding.position = position
            // Reset before the check because recycled holders would otherwise keep a stale true
            // from the last item.
            holder.binding.isLast = false
            if(listPermissions.size-1 == position){
                holder.binding.isLast = true
            }
        }else if (holder is PermissionTypeViewHolder) {
            holder.binding.permission = listPermissions[position]
            holder.binding.isLast = false
            if(listPermissions.size-1 == position){
                holder.binding.isLast = true
            }
        }
    }

    override fun setData(data: List<Permissions>) {
        listPermissions = data
        // Replaces the list without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Return the postion of permission in adapter list
     * @param permissionCode : Permission code of the permission required to find from adapter
     */
    fun getPermissionPosition(permissionCode: Int): Int {
        // Indexes count header rows too, so the result matches adapter positions; the first
        // matching code wins, and -1 means none matched.
        listPermissions.forEachIndexed { index, permissions ->
            if (permissions.permissionCode == permissionCode) {
                return index
            }
        }
        return -1
    }

    /**
     * View holder to hold the row of permission
     * @property binding : Databinding instance for the view
     */
    class PermissionViewHolder(val binding: PermissionRowBinding) :
        RecyclerView.ViewHolder(binding.root)
    class PermissionTypeViewHolder(val binding: PermissionTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
