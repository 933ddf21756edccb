/*
 * Rows with the same recordId are the same record to DiffUtil, which keeps the row's position and
 * asks for a rebind only when equals says the contents differ.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.usercenter.data.GiftGetOrTransferEntity

/**
 * 礼物获得/转赠记录item的diff
 */
internal class GiftGetOrTransferListItemDiff : DiffUtil.ItemCallback<GiftGetOrTransferEntity>() {
    override fun areItemsTheSame(oldItem: GiftGetOrTransferEntity, newItem: GiftGetOrTransferEntity): Boolean {
        return oldItem.recordId == newItem.recordId
    }

    override fun areContentsTheSame(oldItem: GiftGetOrTransferEntity, newItem: GiftGetOrTransferEntity): Boolean {
        return oldItem == newItem
    }

}
