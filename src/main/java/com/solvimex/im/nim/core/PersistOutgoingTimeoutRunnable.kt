/*
 * Runs when an outgoing message's local write takes too long and rejects that send.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMKitMessage

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class PersistOutgoingTimeoutRunnable(
    private val completed: AtomicBoolean,
    private val kit: IMCoreKit,
    private val account: String,
    private val generation: Long,
    private val manager: IMDataManager,
    private val message: IMKitMessage,
    private val callback: WeakReference<RequestCallback<IMKitMessage>>
) : Runnable {
    override fun run() {
        // Only the first caller to flip completed from false to true goes on, so this timeout and
        // any finish step sharing the flag never both act on the send.
        if (!completed.compareAndSet(false, true)) return
        // An unchanged account context gets a write-timeout error, and a changed one is rejected
        // as an account change; callback.get() is null once the referent has been collected.
        if (kit.isAccountContextCurrent(account, generation, manager)) {
            kit.rejectSendBeforeDispatch(
                message,
                callback.get(),
                IllegalStateException("local message write timeout")
            )
        } else {
            kit.rejectAccountChangedSend(message, callback.get())
        }
    }
}
