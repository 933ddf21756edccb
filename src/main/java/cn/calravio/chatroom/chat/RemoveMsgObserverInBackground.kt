/*
 * When invoked, unregisters the owner's background message observer by passing false to the
 * observe call.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.service.IMObserveService

/**
 * 移除后台接收消息通知
 */
class RemoveMsgObserverInBackground(
    private val service: IMObserveService,
    private val owner: ChatRoomServiceV2
) : () -> Unit {
    override fun invoke() {
        service.observeReceiveMessageInBackground(owner.msgObserver, false)
    }
}
