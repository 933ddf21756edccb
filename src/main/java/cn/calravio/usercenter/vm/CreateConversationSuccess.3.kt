package cn.calravio.usercenter.vm

import com.solvimex.im.nim.entity.ConversationId

/**
 * Runs the callback synchronously on the caller's thread; anything it throws propagates.
 */
fun handleCreateConversationSuccess(success: (ConversationId) -> Unit, id: ConversationId) {
    success.invoke(id)
}
