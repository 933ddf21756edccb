/*
 * Completes a message-and-conversation write with the DB_UNAVAILABLE result, passing it through
 * the shared completion helper to the given callback.
 */
package com.solvimex.im.nim.data

internal class PutMessageAndConversationUnavailable(
    private val onResult: (IMDataManager.MessageConversationWriteResult) -> Unit,
) : () -> Unit {
            override  fun invoke() {
                IMDataManager.putMessageAndConversationComplete(
                    onResult,
                    IMDataManager.MessageConversationWriteResult.DB_UNAVAILABLE,
                )
            }
    }
