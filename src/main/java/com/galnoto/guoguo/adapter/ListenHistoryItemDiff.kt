/*
 * Tells ListAdapter that two entries are the same item when their position fields match, and that
 * their contents are unchanged when they are equal.
 */
package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galnoto.guoguo.entity.HistoryItemInfo

class ListenHistoryItemDiff : DiffUtil.ItemCallback<HistoryItemInfo>() {
    override fun areItemsTheSame(oldItem: HistoryItemInfo, newItem: HistoryItemInfo): Boolean {
        return oldItem.position == newItem.position
    }

    override fun areContentsTheSame(oldItem: HistoryItemInfo, newItem: HistoryItemInfo): Boolean {
        // Uses HistoryItemInfo's equals, so any field difference triggers a rebind of that row.
        return oldItem == newItem
    }
}
