/*
 * DiffUtil matches old and new gift detail rows by giftId, then rebinds a matched row only when
 * the two objects are not equal by equals.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.usercenter.data.GiftDetailItem

/**
 * 礼物详情item的diff
 */
internal class GiftDetailItemDiff : DiffUtil.ItemCallback<GiftDetailItem>() {
    override fun areItemsTheSame(oldItem: GiftDetailItem, newItem: GiftDetailItem): Boolean {
        return oldItem.giftId == newItem.giftId
    }

    override fun areContentsTheSame(oldItem: GiftDetailItem, newItem: GiftDetailItem): Boolean {
        return oldItem == newItem
    }

}
