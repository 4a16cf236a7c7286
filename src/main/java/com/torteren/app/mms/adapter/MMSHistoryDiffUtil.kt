/*
 * DiffUtil callback comparing two ItemsModel lists: rows match by message_id and count as
 * unchanged only when text, created_at, from, message_id, toModelList and mediaModelList all
 * agree.
 */
package com.torteren.app.mms.adapter

import androidx.recyclerview.widget.DiffUtil

import com.torteren.app.mms.mms_history.models.ItemsModel

class MMSHistoryDiffUtil(
    val oldList: List<ItemsModel>,
    val newList: List<ItemsModel>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition]?.message_id == newList[newItemPosition].message_id
    }

    /**
     * Every field but text uses ?.equals(...) == true, so a null on the old side makes the rows
     * differ even when both are null, which forces a rebind; text uses ==, where null equals null.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldEntry = oldList[oldItemPosition]
        val newEntry = newList[newItemPosition]
        return oldEntry.text == newEntry.text &&
                oldEntry.created_at?.equals(newEntry.created_at) == true &&
                oldEntry.from?.equals(newEntry.from) == true &&
                oldEntry.message_id?.equals(newEntry.message_id) == true &&
                oldEntry.toModelList?.equals(newEntry.toModelList) == true &&
                oldEntry.mediaModelList?.equals(newEntry.mediaModelList) == true
    }

}
