/*
 * Forwards each received batch of system messages unchanged to the owning chat room service's
 * handler.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.message.IMKitSysMessage

// 接收系统通知
class SysMessageObserver(
    private val owner: ChatRoomServiceV2
) : IMObserver<List<IMKitSysMessage>> {
    override fun onEvent(event: List<IMKitSysMessage>) {
        owner.onReceiveSysMessage(event)
    }
}
