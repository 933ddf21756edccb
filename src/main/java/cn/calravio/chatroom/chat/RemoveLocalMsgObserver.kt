/*
 * When invoked, unregisters the owner's local message observer by passing false to the observe
 * call.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.service.IMObserveService

/**
 * 移除接收消息通知
 * 含本地生成的消息
 */
class RemoveLocalMsgObserver(
    private val service: IMObserveService,
    private val owner: ChatRoomServiceV2
) : () -> Unit {
    override fun invoke() {
        service.observeReceiveMessage(owner.localMsgObserver, false)
    }
}
