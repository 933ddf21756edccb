/*
 * Asks testRepository to create a conversation for taUid, returning the wrapped ConversationId
 * response.
 */
package com.galnoto.guoguo.viewmodel

import com.solvimex.im.nim.entity.ConversationId
import cn.calravio.common.net.ApiResponse

internal suspend fun TestViewModel.requestCreateConversation(taUid: String): ApiResponse<ConversationId> =
    testRepository.createConversation(taUid, "")
