/*
 * Suspending room settings call that passes the parameter map to chatRes.roomSet unchanged and
 * returns its response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.roomSetRequest(map: Map<String, Any?>): ApiResponse<RetData> {
                return chatRes.roomSet(map)
            }
