/*
 * Forwards a ConversationId to a success callback, either through a suspend wrapper or through two
 * plain functions that differ only in parameter order.
 */
package cn.calravio.usercenter.vm

import com.solvimex.im.nim.entity.ConversationId

internal class CreateConversationSuccess(
    private val success: (ConversationId) -> Unit
) {
    suspend operator fun invoke(id: ConversationId) {
        success(id)
    }
}

fun handleCreateConversationSuccess(success: (ConversationId) -> Unit, id: ConversationId) {
    success.invoke(id)
}

fun createConversationSuccess(id: ConversationId, success: (ConversationId) -> Unit) = success(id)
