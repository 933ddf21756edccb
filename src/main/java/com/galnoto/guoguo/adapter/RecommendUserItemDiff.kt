package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galnoto.guoguo.entity.RecommendUserItem

/**
 * A row is identified by uid together with itemType, so the same user shown in two item types
 * counts as two separate rows.
 */
class RecommendUserItemDiff : DiffUtil.ItemCallback<RecommendUserItem>() {
    override fun areItemsTheSame(oldItem: RecommendUserItem, newItem: RecommendUserItem): Boolean {
        return oldItem.uid == newItem.uid && oldItem.itemType == newItem.itemType
    }

    override fun areContentsTheSame(oldItem: RecommendUserItem, newItem: RecommendUserItem): Boolean {
        return oldItem == newItem
    }
}
