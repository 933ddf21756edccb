/*
 * When invoked, unregisters the owner's broadcast message observer by passing false to the observe
 * call.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.service.IMObserveService

/**
 * 移除广播消息
 */
class RemoveBroadcastMsgObserver(
    private val service: IMObserveService,
    private val owner: ChatRoomServiceV2
) : () -> Unit {
    override fun invoke() {
        service.observeReceiveBroadcastMessage(owner.broadcastMsgObserver, false)
    }
}
