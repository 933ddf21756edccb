/*
 * Suspending room topic call that passes the parameter map to chatRes.roomTopicSet unchanged and
 * returns its response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.roomTopicSetRequest(map: Map<String, Any?>): ApiResponse<RetData> {
                return chatRes.roomTopicSet(map)
            }
