package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean

/**
 * On error, giftEmoteGuiZuList becomes empty and any previous items are dropped.
 */
internal fun giftEmoteGuiZuListError(model: ChatViewModel) {
    model.giftEmoteGuiZuList.value = arrayListOf<GiftEmoteBean>()
}
