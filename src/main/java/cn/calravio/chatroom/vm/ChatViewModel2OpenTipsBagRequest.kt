/*
 * Requests opening a tips bag, forwarding the map to chatRes and returning its typed response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel2.openTipsBagRequest(map: HashMap<String, Any>): ApiResponse<TipsBagEntity?> {
    return chatRes.openTipsBag(map)
}
