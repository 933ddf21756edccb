/*
 * Stores a successful list result in the view model's redPacketList; no caller callback is
 * involved.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet

internal class RedPacketListSuccess(private val viewModel: ChatViewModel) {
    operator fun invoke(get: RedPacketGet) {
        viewModel.redPacketList.value = get
    }
}
