package cn.calravio.usercenter.vm

import com.solvimex.im.nim.entity.ConversationId

class CreateConversationSuccess(
    private val success: (ConversationId) -> Unit
) {

    /**
     * Forwards the id unchanged; the callback is not suspending and runs inline.
     */
    suspend operator fun invoke(id: ConversationId) {
        success.invoke(id)
    }
}
