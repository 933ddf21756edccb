/*
 * A gift record keeps its identity only when both uid and createTime match, so one uid at two
 * times gives two rows. Matched rows then compare with equals.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.usercenter.data.GiftItemInfo

/**
 * 收礼记录item的diff
 */
internal class GiftRecordDiffCallback : DiffUtil.ItemCallback<GiftItemInfo>() {
    override fun areItemsTheSame(oldItem: GiftItemInfo, newItem: GiftItemInfo): Boolean {
        return oldItem.uid == newItem.uid && oldItem.createTime == newItem.createTime
    }

    override fun areContentsTheSame(oldItem: GiftItemInfo, newItem: GiftItemInfo): Boolean {
        return oldItem == newItem
    }

}
