/*
 * Moves each of the three outcomes of the string-result send onto the kit's send-main context and
 * hands them to a finish routine. Every call passes the same send-time context: the completed flag
 * shared with the timeout job, the account, the generation, the weak callback and the
 * conversation.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 把 SDK 异步回调收敛到发送主线程后再做成功或失败收尾。
 *
 * 集中处理异常、失败和成功三个回调，每个回调都会先取消超时任务。
 */

internal class IMCoreKitReallySendMessageCallback(
    private val timeoutJob: Job,
    private val kit: IMCoreKit,
    private val completed: AtomicBoolean,
    private val message: IMKitMessage,
    private val dataManager: IMDataManager,
    private val sendAccount: String,
    private val sendGeneration: Long,
    private val weakCallback: WeakReference<RequestCallback<IMKitMessage>>,
    private val conversation: IMConversation
    ) : RequestCallback<String> {
    /**
     * The exception goes to the top-level reallySendMessageOnException, while the other two
     * outcomes call IMCoreKit companion helpers directly.
     */
    override fun onException(exception: Throwable) {
        timeoutJob.cancel()
        kit.runOnSendMain {
            reallySendMessageOnException(
                exception,
                kit,
                completed,
                message,
                dataManager,
                sendAccount,
                sendGeneration,
                weakCallback,
                conversation
            )
        }
    }

    /**
     * The SDK's failure code is passed on unchanged as the last argument. The timeout job calls
     * this same helper with its own codes.
     */
    override fun onFailed(code: Int) {
        timeoutJob.cancel()
        kit.runOnSendMain {
            IMCoreKit.reallySendMessageFinishFailed(
                completed,
                message,
                kit,
                dataManager,
                sendAccount,
                sendGeneration,
                weakCallback,
                conversation,
                code
            )
        }
    }

    /**
     * The SDK's string result is not used; the helper receives the message captured when this
     * callback was built.
     */
    override fun onSuccess(param: String) {
        timeoutJob.cancel()
        kit.runOnSendMain {
            IMCoreKit.reallySendMessageFinishSuccess(
                completed,
                message,
                kit,
                dataManager,
                sendAccount,
                sendGeneration,
                weakCallback,
                conversation
            )
        }
    }

}
