/*
 * Forwards each message status change reported by the IM observer to
 * ChatRoomServiceV2.onMsgStatusChanged unchanged.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.listener.IMCustomObserver
import com.solvimex.im.nim.message.IMKitMessage

class MsgStatusChangeObserver(
    private val service: ChatRoomServiceV2
) : IMCustomObserver<IMKitMessage, String>() {
    override fun onEvent(event: IMKitMessage) {
        service.onMsgStatusChanged(event)
    }
}
