/*
 * Passes each reply message from the TCP client to the client's message processor on the Default
 * coroutine dispatcher. init must run after the client has its processor. Until then, messages are
 * dropped without notice because the processor is null.
 */
package cn.ixtelix.uki.nimlib.core

import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.processor.NimInnerMsgProcessor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NimMsgDispatcher(private val nimTcpClient: NimTcpClient) : CoroutineScope {
    private var mMessageProcessor: NimInnerMsgProcessor? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    fun init() {
        mMessageProcessor = nimTcpClient.msgProcessor
    }

    fun receivedMsg(msg: NimImplReplyMsg) {
        // Each message runs in its own coroutine, so replies may be processed out of order.
        launch {
            mMessageProcessor?.receiveMsg(msg)
        }
    }
}
