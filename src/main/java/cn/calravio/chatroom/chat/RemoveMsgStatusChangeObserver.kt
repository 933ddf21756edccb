/*
 * When invoked, unregisters the owner's message status change observer by passing false to the
 * observe call.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.service.IMObserveService

/**
 * 移除消息状态变化通知
 */
class RemoveMsgStatusChangeObserver(
    private val service: IMObserveService,
    private val owner: ChatRoomServiceV2
) : () -> Unit {
    override fun invoke() {
        service.observeMessageStatusChange(owner.msgStatusChangeObserver, false)
    }
}
