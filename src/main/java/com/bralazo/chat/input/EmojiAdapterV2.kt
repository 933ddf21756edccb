/*
 * Adapts EmojiEntity items to one item layout each by loading the entity's resId into imgEmoji
 * with GlideUtils; the owning fragment attaches the item click handling.
 */
package com.bralazo.chat.input

import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemEmojiV2Binding
import com.solvimex.im.nim.entity.EmojiEntity

/**
 * 表情列表适配器
 */
class EmojiAdapterV2 : BaseQuickAdapter<EmojiEntity, BaseDataBindingHolder<ModuleChatItemEmojiV2Binding>>(
    R.layout.module_chat_item_emoji_v2
) {
    override fun convert(holder: BaseDataBindingHolder<ModuleChatItemEmojiV2Binding>, item: EmojiEntity) {
        // If the holder has no data binding, the row is left unbound.
        holder.dataBinding?.let { GlideUtils.loadImage(context, item.resId, it.imgEmoji) }
    }
}
