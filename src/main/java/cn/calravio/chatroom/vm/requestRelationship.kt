/*
 * Suspends on chatRes's relationship fetch for taUid and returns its ApiResponse as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun requestRelationship(viewModel: ChatViewModel2, taUid: String): ApiResponse<Map<String, @JvmSuppressWildcards Any?>> {
    return viewModel.chatRes.getRelationship(taUid)
}
