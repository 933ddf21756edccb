/*
 * Responds to a failed gift emote list load by resetting the view model's list to empty.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 单事件类：在 ViewModel 的流程中被调用执行
 */
internal class GiftEmoteListFailed(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(e: ApiException) {
        viewModel.giftEmoteList.value = arrayListOf()
    }
}
