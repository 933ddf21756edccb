/*
 * Publishes a loaded gift emote list into the view model's giftEmoteList value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.entity.ListData

/**
 * 获取礼物表情列表请求成功回调
 * @property model ChatViewModel2 ViewModel实例
  */
internal class GiftEmoteListSuccess(
    private val model: ChatViewModel2,
) {
    suspend operator fun invoke(data: ListData<GiftEmoteBean>) {
        // A null list becomes an empty mutable list, so null is never published.
        val list = data?.list ?: mutableListOf()
        model.giftEmoteList.value = list
    }
}
