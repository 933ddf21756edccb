/*
 * When invoked, unregisters the owner's IM status change observer by passing false to the observe
 * call.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.service.IMObserveService

/**
 * 移除 IM 在线状况通知
 */
class RemoveIMStatusChangeObserver(
    private val service: IMObserveService,
    private val owner: ChatRoomServiceV2
) : () -> Unit {
    override fun invoke() {
        service.observeIMStatusChange(owner.iMStatusChangeObserver, false)
    }
}
