/*
 * Defers the handling of a failed send of a message. When invoked, it passes the captured
 * completion flag, message, kit, data manager, send account and generation, weak callback,
 * conversation and the Throwable e to reallySendMessageFinishException, so the failure takes the
 * same finishing path as other send errors.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class SendMessageFailureTask(
    private val e: Throwable,
    private val completed: AtomicBoolean,
    private val message: IMKitMessage,
    private val kit: IMCoreKit,
    private val dataManager: IMDataManager,
    private val sendAccount: String,
    private val sendGeneration: Long,
    private val weakCallback: WeakReference<RequestCallback<IMKitMessage>>,
    private val conversation: IMConversation
) : () -> Unit {
    override fun invoke() {
        reallySendMessageFinishException(
            completed,
            message,
            kit,
            dataManager,
            sendAccount,
            sendGeneration,
            weakCallback,
            conversation,
            e
        )
    }
}
