/*
 * Forwards the map to chatRes.setOrderCount and returns its response, typed as Any.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.requestSetOrderCount(map: HashMap<String, Any>): ApiResponse<Any> {
    return chatRes.setOrderCount(map)
}
