/*
 * Wraps the view model's chatRes.completeAudition call as a suspend request, using the map given
 * at construction as its parameters.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

/**
 * 完成试听请求
 */
internal class CompleteAuditionRequest(
    private val model: ChatViewModel2,
    private val map: HashMap<String, Any>
) : suspend () -> ApiResponse<Any> {
        override suspend fun invoke(): ApiResponse<Any> {
            // Every invoke sends that same map.
            return model.chatRes.completeAudition(map)
        }
    }
