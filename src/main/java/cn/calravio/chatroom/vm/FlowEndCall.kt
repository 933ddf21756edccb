/*
 * Sends a flow-end request for one room through the view model's chatRes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal class FlowEndCall(private val model: ChatViewModel, private val roomId: String) {
    suspend operator fun invoke(): ApiResponse<Any> {
        // The request body carries only the roomId key.
        val map = hashMapOf<String, Any>("roomId" to roomId)
        return model.chatRes.flowEnd(map)
    }
}
