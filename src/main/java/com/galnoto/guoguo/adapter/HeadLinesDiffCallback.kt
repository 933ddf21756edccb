package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.calravio.entity.HeadlinesEntity

/**
 * Headline rows are matched by id, and a matched row is rebound only when the old and new entities
 * are not equal.
 */
class HeadLinesDiffCallback : DiffUtil.ItemCallback<HeadlinesEntity>() {
    override fun areItemsTheSame(oldItem: HeadlinesEntity, newItem: HeadlinesEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HeadlinesEntity, newItem: HeadlinesEntity): Boolean {
        return oldItem == newItem
    }
}
