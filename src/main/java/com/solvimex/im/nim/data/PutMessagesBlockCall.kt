/*
 * Writes a batch of messages through the manager and passes the Boolean outcome to the completion
 * callback.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitMessage

internal class PutMessagesBlockCall(
    private val notifyCompleted: (Boolean) -> Unit,
    private val manager: IMDataManager,
    private val messages: List<IMKitMessage>,
) : () -> Unit {
            override  fun invoke() {
                val ok = manager.putMessagesBlock(messages)
                notifyCompleted(ok)
            }
    }
