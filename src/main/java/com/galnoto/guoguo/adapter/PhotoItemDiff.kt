package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Photos are plain strings, so both checks compare the text: a changed string is a removal plus an
 * insertion, never an in-place update.
 */
class PhotoItemDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
