/*
 * Failure half of a conversation-id lookup that a suspending call waits on: it logs the peer uid
 * with the API error code and message, then resumes the waiting coroutine with null.
 */
package com.bralazo.chat.activity

import android.util.Log
import cn.calravio.common.net.exception.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ConversationIdFailureCallback(
    private val activity: ChatActivity,
    private val expectedPeerUid: String,
    private val continuation: CancellableContinuation<String?>
) : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        Log.e(
            activity.TAG,
            "verify conversation peer failed uid=$expectedPeerUid code=${e.code} message=${e.errorMessage}"
        )
        // Skips a continuation that is already cancelled or resumed, since a second resume would
        // throw.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
