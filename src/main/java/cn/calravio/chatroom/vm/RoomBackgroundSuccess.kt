/*
 * Delivers the background data to the caller's callback first, then stores it in the view model's
 * roomBackground.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomBackGroundData

/**
 * @description  成功
 */
internal class RoomBackgroundSuccess(private val success: (RoomBackGroundData) -> Unit, private val viewModel: ChatViewModel) {
    suspend operator fun invoke(data: RoomBackGroundData) {
        success.invoke(data)
        // If the success callback throws, this assignment is skipped and roomBackground keeps its
        // previous value.
        viewModel.roomBackground.value = data
    }
}
