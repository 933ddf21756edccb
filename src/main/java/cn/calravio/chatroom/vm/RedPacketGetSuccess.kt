/*
 * Runs the caller's success callback with the fetched red packet first, then assigns it to
 * redPacketGet.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RedPacketGet

internal class RedPacketGetSuccess(private val success: (RedPacketGet) -> Unit, private val viewModel: ChatViewModel) {
    operator fun invoke(get: RedPacketGet) {
        success(get)
        viewModel.redPacketGet.value = get
    }
}
