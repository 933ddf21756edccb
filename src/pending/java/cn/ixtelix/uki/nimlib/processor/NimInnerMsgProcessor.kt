/*
 * Dispatches traffic for one TCP client through two ordered handler lists: server replies go
 * through the reply handlers and outgoing messages go through the send handlers. init must be
 * called first, because both lists start empty and the loops would otherwise do nothing. Each
 * handler's execute returns whether the message is finished, and the first true ends the loop, so
 * list order sets priority.
 */
package cn.ixtelix.uki.nimlib.processor

import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.log.NimLogger
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimBroadcastMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimChatMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimControlMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimExceptionHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimIReplyMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimKeyMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimKickOutMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimLoginMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimLogoutMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimOnlineMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimPushNotifyMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimServerReportHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimTaskExitMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimTimeOutMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.send.NimISendMsgHandler
import cn.ixtelix.uki.nimlib.processor.handler.send.NimSendMessageHandler

import com.blankj.utilcode.util.LogUtils

class NimInnerMsgProcessor(private val mNimTcpClient: NimTcpClient) : NimImplMsgProcessor {

    /**
     * 发送消息列表
     */
    private val sendMsgProcessors = mutableListOf<NimISendMsgHandler>()

    /**
     * 接收消息列表
     */
    private val replyMsgProcessors = mutableListOf<NimIReplyMsgHandler>()

    /**
     * Set by init and null until then; the same instance is also registered in the reply list.
     */
    private var mChatMessageHandler: NimChatMsgHandler? = null

    fun getChatMsgHandler(): NimChatMsgHandler? {
        return mChatMessageHandler
    }

    /**
     * 初始化消息处理者
     */
    fun init() {
        // Created and initialised before the lists are filled, so the object that
        // getChatMsgHandler returns is the one that receives chat replies.
        mChatMessageHandler = NimChatMsgHandler(mNimTcpClient)
        mChatMessageHandler!!.init()
        // 初始化发送消息处理者
        sendMsgProcessors.add(NimSendMessageHandler(mNimTcpClient))

        // 初始化接收消息处理者
        replyMsgProcessors.add(NimLoginMsgHandler(mNimTcpClient))
        // Chat replies are offered after login replies; any handler earlier in this list that
        // returns true hides the message from all later ones.
        replyMsgProcessors.add(mChatMessageHandler!!)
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


    override fun receiveMsg(message: NimImplReplyMsg) {
        LogUtils.F(NimLogger.TAG_MESSAGE, "receive message from server : $message")
        for (handler in replyMsgProcessors) {
            // Each reply is logged, then offered to the handlers in registration order until one
            // reports it is finished; if none does, every handler sees it.
            val isFinish = handler.execute(message)
            if (isFinish) break
        }
    }

    override fun sendMessage(message: NimMessage) {

        for (handler in sendMsgProcessors) {
            // Only NimSendMessageHandler is registered, so there is no later handler for its
            // result to stop.
            val isFinish = handler.execute(message)
            if (isFinish) break
        }

    }
}
