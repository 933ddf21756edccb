package com.galnoto.guoguo.viewmodel

import com.solvimex.im.nim.entity.ConversationId

/**
 * Forwards the ConversationId unchanged to the stored success callback.
 */
internal class CreateConversationSuccess(private val success: (ConversationId) -> Unit) {
    operator fun invoke(id: ConversationId) = success(id)
}
