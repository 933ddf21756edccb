package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.entity.ListData

/**
 * A null result or null list sets giftEmoteGuiZuList to an empty list, never null.
 */
internal fun giftEmoteGuiZuListSuccess(
    model: ChatViewModel, it: ListData<GiftEmoteBean>?
) {
    model.giftEmoteGuiZuList.value = it?.list ?: arrayListOf<GiftEmoteBean>()
}
