/*
 * Delivers the outcome of a message-batch write at most once per shared flag. It hands the
 * messages to the list callback first and then passes on the write result.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMKitMessage
import java.util.concurrent.atomic.AtomicBoolean

internal class PutMessagesNotifyCompleted(
    private val callbackDelivered: AtomicBoolean,
    private val callback: SchedulerCallback<List<IMKitMessage>>?,
    private val messages: List<IMKitMessage>,
    private val manager: IMDataManager,
    private val writeResult: SchedulerCallback<Boolean>?,
) : (Boolean) -> Unit {
            override operator fun invoke(ok: Boolean) {
                // Only the first caller flips the shared flag, so a success report and a later
                // false report cannot both deliver.
                if (!callbackDelivered.compareAndSet(false, true)) {
                    return
                }
                callback?.invoke(messages)
                // Errors from the result callback are swallowed, but the messages callback above
                // is not guarded this way.
                runCatching { writeResult?.invoke(ok) }
            }
    }
