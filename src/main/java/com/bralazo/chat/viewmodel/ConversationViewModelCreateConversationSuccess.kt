/*
 * Hands the ConversationId to the success callback unchanged and returns its result.
 */
package com.bralazo.chat.viewmodel

import com.solvimex.im.nim.entity.ConversationId

@Suppress("UNCHECKED_CAST")
fun createConversationSuccess(
    id: ConversationId,
    success: (ConversationId) -> Unit
) = success(id)
