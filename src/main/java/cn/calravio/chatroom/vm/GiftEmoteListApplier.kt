/*
 * Stores a response's emote list in giftEmoteList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.entity.ListData

private fun ChatViewModelAuction.applyGiftEmoteList(data: ListData<GiftEmoteBean>?) {
    // Null data or a null list becomes an empty list.
    val list = data?.list ?: arrayListOf()
    giftEmoteList.value = list
}
