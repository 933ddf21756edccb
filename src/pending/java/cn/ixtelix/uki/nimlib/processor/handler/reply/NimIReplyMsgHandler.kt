/*
 * Shared contract for reply handlers: execute returns true when it recognises and consumes a
 * reply, false otherwise; callback delivers observer events.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

interface NimIReplyMsgHandler : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * 需要在主线程回调的时候，可以使用这个方法，直接比较方便
     */
    fun callback(block: () -> Unit){
        // With main-thread callbacks on, block is posted to a new Main scope and may run after
        // callback returns; otherwise it runs inline.
        if(NimConfig.isCallBackMainThread()){
            CoroutineScope(Dispatchers.Main).launch {
                block()
            }
        }else{
            block()
        }
    }

    fun execute(message: NimImplReplyMsg): Boolean
}
