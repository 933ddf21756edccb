package cn.calravio.usercenter.vm

import com.solvimex.im.nim.entity.ConversationId

/**
 * Hands the created conversation id to the required success callback unchanged.
 */
internal class CreateConversationSuccess(private val success: ((ConversationId) -> Unit)) {
    suspend operator fun invoke(id: ConversationId) = success(id)
}
