/*
 * Sends the caller-built parameter map unchanged to chatRes.createLiteGameOrder from a coroutine
 * and returns the response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.LiteGameOrderCreateResult
import cn.calravio.common.net.ApiResponse

import java.util.HashMap

internal suspend fun ChatViewModel.requestLiteGameOrder(params: HashMap<String, Any>): ApiResponse<LiteGameOrderCreateResult> {
    return chatRes.createLiteGameOrder(params)
}
