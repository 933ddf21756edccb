/*
 * Suspending callable that keeps a taUid at construction and, on each invocation, asks the
 * MineViewModel's rep to create a conversation with it, returning the ConversationId response.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.solvimex.im.nim.entity.ConversationId

internal class CreateConversationRequest(private val model: MineViewModel, private val taUid: String) {
    suspend operator fun invoke(): ApiResponse<ConversationId> =
        model.rep.createConversation(
            taUid, ""
        )
}
