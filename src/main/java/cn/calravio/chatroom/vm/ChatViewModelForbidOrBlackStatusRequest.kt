/*
 * Holds a parameter map and, when invoked from a coroutine, passes it unchanged to
 * chatRes.forbidOrBlackStatus, returning that call's response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse
import com.alibaba.fastjson.JSONObject

class ChatViewModelForbidOrBlackStatusRequest(
    private val model: ChatViewModel,
    private val map: Map<String, Any>
) {
        suspend fun invoke(): ApiResponse<JSONObject> {
            return model.chatRes.forbidOrBlackStatus(map)
        }
}
