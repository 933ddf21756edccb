/*
 * Routes traffic between the SDK and the TCP client through two ordered chains of handlers: each
 * inbound reply and each outbound message is offered to the handlers in the order they were
 * registered, until one returns true from execute. init must run before any dispatch, because both
 * lists start empty and receiveMsg and sendMessage do nothing until then. The chat handler sits in
 * the reply chain and is also kept in a field, so shutdown can stop it. login bypasses the chains
 * and sends the auth request straight to the client.
 */
package com.solvimex.im.nimlib.processor

import com.solvimex.im.nimlib.core.NimCryptManager
import com.solvimex.im.nimlib.core.NimUuidHelper
import com.solvimex.im.nimlib.core.protomsgs.send.NimAuthSendMsg

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimPongReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimServerAckReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimSyncReplyMsg
import com.solvimex.im.nimlib.log.NimLogger
import com.solvimex.im.nimlib.processor.handler.reply.NimBroadcastMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimChatMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimControlMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimExceptionHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimIReplyMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimKeyMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimKickOutMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimLoginMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimLogoutMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimOnlineMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimPushNotifyMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimServerReportHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimTaskExitMsgHandler
import com.solvimex.im.nimlib.processor.handler.reply.NimTimeOutMsgHandler
import com.solvimex.im.nimlib.processor.handler.send.NimISendMsgHandler
import com.solvimex.im.nimlib.processor.handler.send.NimSendMessageHandler

/**
 *  SDK内部消息处理功能实现。 收发消息功能由此类分发。
 * 然后调用不同的处理类处理
 */
internal class NimInnerMsgProcessor(
    private val mNimTcpClient: NimTcpClient,
) : NimImplMsgProcessor {
    /**
     * Outbound chain; after init it holds a single handler, so a message that handler declines
     * passes through the loop with no further action.
     */
    private val sendMsgProcessors = mutableListOf<NimISendMsgHandler>()
    /**
     * Order matters: the first handler whose execute returns true consumes the reply, and the
     * handlers after it never see it.
     */
    private val replyMsgProcessors = mutableListOf<NimIReplyMsgHandler>()
    /**
     * Readable from outside but set only by init; null before init, and while it is null shutdown
     * does nothing.
     */
    var chatMsgHandler: NimChatMsgHandler? = null
        private set

    /**
     * Each call appends a fresh set of handlers to both lists and replaces chatMsgHandler, so a
     * second call leaves the earlier handlers first in line.
     */
    fun init() {
        val chatHandler = NimChatMsgHandler(mNimTcpClient)
        chatMsgHandler = chatHandler
        // The chat handler's own init runs before it joins the reply chain.
        chatHandler.init()

        sendMsgProcessors.add(NimSendMessageHandler(mNimTcpClient))

        replyMsgProcessors.add(NimLoginMsgHandler(mNimTcpClient))
        // Registered second, after the login handler, so the login handler is offered each reply
        // first.
        replyMsgProcessors.add(chatHandler)
        replyMsgProcessors.add(NimServerReportHandler(mNimTcpClient))
        replyMsgProcessors.add(NimControlMsgHandler(mNimTcpClient))
        replyMsgProcessors.add(NimTimeOutMsgHandler(mNimTcpClient))
        replyMsgProcessors.add(NimExceptionHandler(mNimTcpClient))
        replyMsgProcessors.add(NimTaskExitMsgHandler(mNimTcpClient))
        replyMsgProcessors.add(NimLogoutMsgHandler())
        replyMsgProcessors.add(NimKickOutMsgHandler(mNimTcpClient))
        replyMsgProcessors.add(NimOnlineMsgHandler())
        replyMsgProcessors.add(NimKeyMsgHandler(mNimTcpClient))
        replyMsgProcessors.add(NimBroadcastMsgHandler(mNimTcpClient))
        replyMsgProcessors.add(NimPushNotifyMsgHandler(mNimTcpClient))
    }

    /**
     * 接收并处理服务器下发的消息
     */
    override fun receiveMsg(message: NimImplReplyMsg) {
        // Sync, notify, server-ack and pong replies are kept out of the info log; every other
        // reply type is logged by its simple class name.
        if (
            message !is NimSyncReplyMsg &&
            message !is NimNotifyReplyMsg &&
            message !is NimServerAckReplyMsg &&
            message !is NimPongReplyMsg
        ) {
            LogUtils.i(
                NimLogger.TAG_MESSAGE,
                "receive message type=${message.javaClass.simpleName}",
            )
        }
        // A reply that no handler accepts falls through without a log entry or an error.
        for (processor in replyMsgProcessors) {
            if (processor.execute(message)) {
                return
            }
        }
    }

    /**
     *  发送消息
     */
    override fun sendMessage(message: NimMessage) {
        for (processor in sendMsgProcessors) {
            if (processor.execute(message)) {
                return
            }
        }
    }

    /**
     * Sends the auth request with the client key K1 under the given request id, which the reply
     * must echo.
     */
    suspend fun login(uid: Long, token: String, requestId: String) {
        // K1 is fetched on every login call, not cached in this class.
        val k = NimCryptManager.getEncryptK1()
        // A new UUID is generated for each attempt, separate from requestId. requestId is not a
        // constructor argument, so it is set afterwards in apply.
        mNimTcpClient.sendMessage(NimAuthSendMsg(uid, token, NimUuidHelper.getUuid(), k).apply {
            this.requestId = requestId
        })
    }

    /**
     * Stops only the chat handler; both handler lists keep their entries.
     */
    fun shutdown() {
        chatMsgHandler?.shutdown()
    }
}
