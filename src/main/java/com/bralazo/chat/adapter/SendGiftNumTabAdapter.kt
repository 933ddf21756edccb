/*
 * Shows each GiftCombine in the list as a row with its gift count and its name, using the
 * data-bound layout module_chat_item_gift_combine.
 */
package com.bralazo.chat.adapter

import cn.calravio.gift.data.GiftCombine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemGiftCombineBinding

class SendGiftNumTabAdapter :
    BaseQuickAdapter<GiftCombine, BaseDataBindingHolder<ModuleChatItemGiftCombineBinding>>(R.layout.module_chat_item_gift_combine) {

    override fun convert(holder: BaseDataBindingHolder<ModuleChatItemGiftCombineBinding>, item: GiftCombine) {
        // When the holder has no binding, nothing is set for that row.
        holder.dataBinding?.apply {
            tvCombineNum.text = item.giftNum.toString()
            tvCombineName.text = item.name
        }
    }
}
