/*
 * Success half of the same conversation-id lookup: it resumes the waiting coroutine with the
 * returned conversationId.
 */
package com.bralazo.chat.activity

import com.solvimex.im.nim.entity.ConversationId
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ConversationIdSuccessCallback(
    private val continuation: CancellableContinuation<String?>
) : Function1<ConversationId, Unit> {
    override fun invoke(conversation: ConversationId) {
        // Guarded like the failure callback, so only the first outcome resumes the coroutine.
        if (continuation.isActive) {
            continuation.resume(conversation.conversationId)
        }
    }
}
