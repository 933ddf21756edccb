/*
 * Forwards the request map unchanged to chatRes.pushEndChengFa and returns its ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.pushEndChengFaBlock(
    map: Map<String, @JvmSuppressWildcards Any?>
): ApiResponse<Any?> {
    return chatRes.pushEndChengFa(map)
}
