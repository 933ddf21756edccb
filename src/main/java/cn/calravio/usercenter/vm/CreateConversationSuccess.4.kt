package cn.calravio.usercenter.vm

import com.solvimex.im.nim.entity.ConversationId

/**
 * Hands the conversation id to the success callback exactly as received.
 */
fun createConversationSuccess(id: ConversationId, success: (ConversationId) -> Unit) = success(id)
