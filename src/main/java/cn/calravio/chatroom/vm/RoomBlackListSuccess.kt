/*
 * Delivers the black list data to the caller's callback, then stores it in the view model's
 * roomBlackList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

/**
 * @description  成功
 */
internal class RoomBlackListSuccess(private val success: (CommHisData) -> Unit, private val viewModel: ChatViewModel) {
    suspend operator fun invoke(data: CommHisData) {
        success.invoke(data)
        // If the callback throws, this is skipped and roomBlackList is left unchanged.
        viewModel.roomBlackList.value = data
    }
}
