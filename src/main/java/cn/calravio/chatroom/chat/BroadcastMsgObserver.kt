/*
 * Forwards each broadcast message event from the IM observer straight to
 * ChatRoomServiceV2.onReceiveBroadcastMessage, with no filtering.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.message.IMKitBroadcastMessage

class BroadcastMsgObserver(
    private val service: ChatRoomServiceV2
) : IMObserver<IMKitBroadcastMessage> {
    override fun onEvent(event: IMKitBroadcastMessage) {
        service.onReceiveBroadcastMessage(event)
    }
}
