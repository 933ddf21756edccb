package com.solvimex.im.nimlib.processor.handler.send

import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg

/**
 * Turns an outgoing chat message into its wire form and sends it; the message waits in the
 * sending cache until the server ack or the timeout settles it.
 */
internal class NimSendMessageHandler(private val mNimTcpClient: NimTcpClient) : NimISendMsgHandler {

    override fun execute(message: NimMessage): Boolean {
        mNimTcpClient.nimCacheManager.cacheSendingMessage(message)
        val chatSendMsg = NimChatSendMsg.Builder()
            .senderAccount(message.sender)
            .preTask(message.preTask)
            .to(message.receiver)
            .type(message.msgType)
            .chatType(message.chatType)
            .content(message.content)
            .sequence(message.sequence)
            .build()
        mNimTcpClient.sendMessage(chatSendMsg)
        return true
    }
}
