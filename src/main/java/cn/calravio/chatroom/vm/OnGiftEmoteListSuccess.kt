/*
 * Sets giftEmoteList from ListData, falling back to an empty ArrayList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.entity.ListData

/**
 * The lambda returns Unit, so run fires only when data or its list is null.
 */
suspend fun ChatGameViewModel.onGiftEmoteListSuccess(data: ListData<GiftEmoteBean>?) = data?.list?.let {
    giftEmoteList.value = it
} ?: run {
    giftEmoteList.value = ArrayList()
}
