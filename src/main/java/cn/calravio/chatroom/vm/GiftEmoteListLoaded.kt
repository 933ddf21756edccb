/*
 * Publishes a loaded gift emote list to the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.entity.ListData

/**
 * 单事件类：在 ViewModel 的流程中被调用执行
 */
internal class GiftEmoteListLoaded(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(data: ListData<GiftEmoteBean>?) {
        // Null data or a null list gives an empty list instead.
        val list = data?.list ?: arrayListOf()
        viewModel.giftEmoteList.value = list
    }
}
