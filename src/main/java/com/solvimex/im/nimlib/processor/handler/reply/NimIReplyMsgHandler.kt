/*
 * Defines the contract for reply handlers: execute claims a reply by returning true. callback
 * delivers business-layer events on a new Main-dispatcher coroutine or directly on the caller's
 * thread, depending on NimConfig.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

interface NimIReplyMsgHandler : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     *
     * @param message NimImplReplyMsg
     *
     * @return Boolean true:说明该处理器处理了该条消息 false说明没有找到对应的处理器来处理消息
     */
    fun execute(message: NimImplReplyMsg): Boolean

    /** 根据配置决定是否在主线程回调业务层 */
    fun callback(block: () -> Unit) {
        if (NimConfig.isCallBackMainThread()) {
            // A fresh scope is created on each call, so these launches are not tied to any
            // handler's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                block()
            }
        } else {
            block()
        }
    }
}
