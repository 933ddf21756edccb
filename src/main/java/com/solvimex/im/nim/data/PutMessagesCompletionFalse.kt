/*
 * Signals a failed message-batch write by calling the completion callback with false.
 */
package com.solvimex.im.nim.data

internal class PutMessagesCompletionFalse(
    private val notifyCompleted: (Boolean) -> Unit,
) : () -> Unit {
            override  fun invoke() {
                notifyCompleted(false)
            }
    }
