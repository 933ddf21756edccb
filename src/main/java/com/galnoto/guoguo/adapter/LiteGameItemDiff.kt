package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galnoto.guoguo.entity.LiteGame

/**
 * Games are matched by gameId, and a matched row is rebound only when its LiteGame value differs.
 */
class LiteGameItemDiff : DiffUtil.ItemCallback<LiteGame>() {
    override fun areItemsTheSame(oldItem: LiteGame, newItem: LiteGame): Boolean {
        return oldItem.gameId == newItem.gameId
    }

    override fun areContentsTheSame(oldItem: LiteGame, newItem: LiteGame): Boolean {
        return oldItem == newItem
    }
}
