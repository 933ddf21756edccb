/*
 * Binds GiftCombine items into list rows that show a count and a name, and highlights the selected
 * row with a background drawable. The payload overload passes to the full bind whenever payloads
 * are present.
 */
package com.bralazo.chat.input

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView

import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.gift.data.GiftCombine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralazo.chat.R

import unnamed.setTextToDinABold

class ChatGiftCombineAdapter : BaseQuickAdapter<GiftCombine, BaseViewHolder>(R.layout.item_chat_gift_combine) {
    override fun convert(holder: BaseViewHolder, item: GiftCombine, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Partial updates rebind the whole item
        if (payloads.isNotEmpty()) {
            convert(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftCombine) {
        val root = holder.getView<ConstraintLayout>(R.id.rootView)
        val combineNum = holder.getView<TextView>(R.id.combineNum)
        val combineName = holder.getView<TextView>(R.id.combineName)
        // A null giftNum is shown as "0", and a null name as empty text.
        combineNum.setTextToDinABold("${item.giftNum ?: 0}")
        combineName.text = item.name ?: ""
        if (item.select) {
            root.background = R.drawable.bg_chat_shape_combine.getDrawableResource()
            root.invalidate()
        } else {
            // Row views are recycled, so the background must be cleared here, or a row that was
            // once selected would keep its highlight.
            root.background = null
            root.invalidate()
        }
    }
}
