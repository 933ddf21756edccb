/*
 * When invoked, unregisters the owner's system message observer by passing false to the observe
 * call.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.service.IMObserveService

/**
 * 移除接受系统消息通知
 */
class RemoveSysMsgObserver(
    private val service: IMObserveService,
    private val owner: ChatRoomServiceV2
) : () -> Unit {
    override fun invoke() {
        service.observeReceiveSystemMessage(owner.sysMsgObserver, false)
    }
}
