/*
 * Assigns the given API exception to the view model's roomVipInfoError value, replacing any
 * earlier one.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class ChatViewModel2RoomVipInfoError(private val viewModel: ChatViewModel2) {

    suspend operator fun invoke(e: ApiException) {
        viewModel.roomVipInfoError.value = e
    }
}
