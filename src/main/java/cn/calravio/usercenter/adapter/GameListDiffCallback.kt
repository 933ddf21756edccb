/*
 * DiffUtil treats two LiteGame entries with equal gameId as the same item, and rebinds that item
 * only when == finds the two objects unequal.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.usercenter.data.LiteGame

/**
 * 游戏列表item的diff
 */
internal class GameListDiffCallback : DiffUtil.ItemCallback<LiteGame>() {
    override fun areItemsTheSame(oldItem: LiteGame, newItem: LiteGame): Boolean {
        return oldItem.gameId == newItem.gameId
    }

    override fun areContentsTheSame(oldItem: LiteGame, newItem: LiteGame): Boolean {
        return oldItem == newItem
    }

}
