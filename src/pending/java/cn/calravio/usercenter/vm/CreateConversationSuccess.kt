package cn.calravio.usercenter.vm

import com.solvimex.im.nim.entity.ConversationId

/**
 * Passes the ConversationId to the callback as received, without checks or copying.
 */
internal class CreateConversationSuccess(
    private val success: (ConversationId) -> Unit
) {
    suspend operator fun invoke(id: ConversationId) {
        success(id)
    }
}
