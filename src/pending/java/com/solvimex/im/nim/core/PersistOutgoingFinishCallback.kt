/*
 * Takes the result of writing an outgoing message and its conversation before sending. It forwards
 * that result, along with all the captured send state, to persistOutgoingBeforeSendFinish. That
 * function posts the real handling through kit.postMain, so this callback does no work on whatever
 * thread reports the write.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class PersistOutgoingFinishCallback(
    private val completed: AtomicBoolean,
    private val kit: IMCoreKit,
    private val timeout: Runnable,
    private val account: String,
    private val generation: Long,
    private val manager: IMDataManager,
    private val message: IMKitMessage,
    private val callback: WeakReference<RequestCallback<IMKitMessage>>,
    private val startedAt: Long,
    private val conversation: IMConversation,
    private val notify: Boolean
) : (IMDataManager.MessageConversationWriteResult) -> Unit {
    /**
     * Each invocation posts one finish task, and a repeated invocation does nothing further
     * because the task checks completed first.
     */
    override fun invoke(result: IMDataManager.MessageConversationWriteResult) {
        persistOutgoingBeforeSendFinish(
            completed,
            kit,
            timeout,
            account,
            generation,
            manager,
            message,
            callback,
            startedAt,
            conversation,
            notify,
            result
        )
    }
}
