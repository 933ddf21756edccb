/*
 * Lets DiffUtil treat two ActionEntity rows as the same item when both actionType and content
 * match, and as unchanged only when they are fully equal.
 */
package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galnoto.guoguo.entity.ActionEntity

class ActionItemDiffCallback : DiffUtil.ItemCallback<ActionEntity>() {
    override fun areItemsTheSame(oldItem: ActionEntity, newItem: ActionEntity): Boolean {
        return oldItem.actionType == newItem.actionType && oldItem.content == newItem.content
    }

    override fun areContentsTheSame(oldItem: ActionEntity, newItem: ActionEntity): Boolean {
        return oldItem == newItem
    }
}
