/*
 * Fills each emoji row by loading the entity's resource id into its image view.
 */
package com.bralazo.chat.adapter

import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.bralazo.chat.R
import com.bralazo.chat.databinding.ModuleChatItemEmojiBinding
import com.solvimex.im.nim.entity.EmojiEntity

/**
 * 房间私聊的表情列表适配器
 */
class EmojiAdapter : BaseQuickAdapter<EmojiEntity, BaseDataBindingHolder<ModuleChatItemEmojiBinding>>(
    R.layout.module_chat_item_emoji
) {
    override fun convert(holder: BaseDataBindingHolder<ModuleChatItemEmojiBinding>, item: EmojiEntity) {
        // dataBinding may be null, in which case the row is left as it is.
        holder.dataBinding?.let { GlideUtils.loadImage(context, item.resId, it.imgEmoji) }
    }
}
