package cn.calravio.chatroom.chat

import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.message.IMKitMessage

class LocalMsgObserver(
    private val service: ChatRoomServiceV2
) : IMObserver<List<IMKitMessage>> {
    override fun onEvent(event: List<IMKitMessage>) {
        // Only messages that did not arrive over the incoming transport are forwarded
        val localMessages = event.mapNotNull { message ->
            message.takeIf { !it.fromIncomingTransport }
        }
        // An empty filtered batch never reaches onReceiveMessage.
        if (localMessages.isNotEmpty()) {
            service.onReceiveMessage(localMessages)
        }
    }
}
