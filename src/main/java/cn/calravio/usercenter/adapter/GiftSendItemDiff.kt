/*
 * DiffUtil pairs old and new GiftItemEntity rows by giftId and rebinds a pair only if equals finds
 * a difference. A changed field under the same giftId updates that row in place.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.usercenter.data.GiftItemEntity

/**
 * 背包礼物item的diff
 */
internal class GiftSendItemDiff : DiffUtil.ItemCallback<GiftItemEntity>() {
    override fun areItemsTheSame(oldItem: GiftItemEntity, newItem: GiftItemEntity): Boolean {
        return oldItem.giftId == newItem.giftId
    }

    override fun areContentsTheSame(oldItem: GiftItemEntity, newItem: GiftItemEntity): Boolean {
        return oldItem == newItem
    }

}
