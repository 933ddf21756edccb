package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean

/**
 * On error, giftEmoteList2 becomes empty and any previous items are dropped.
 */
internal fun giftEmoteGuiZuListError(model: ChatViewModel) {
    model.giftEmoteList2.value = arrayListOf<GiftEmoteBean>()
}
