/*
 * Passes incoming message batches to the service's onReceiveMessage, but drops the whole batch
 * once chatRoomJob is no longer active.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.message.IMKitMessage

class MsgObserver(
    private val service: ChatRoomServiceV2
) : IMObserver<List<IMKitMessage>> {
    override fun onEvent(event: List<IMKitMessage>) {
        if (!service.chatRoomJob.isActive) {
            return
        }
        service.onReceiveMessage(event)
    }
}
