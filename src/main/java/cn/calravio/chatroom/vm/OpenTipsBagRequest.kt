/*
 * Passes a caller-built parameter map unchanged to chatRes.openTipsBag and returns its
 * TipsBagEntity response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.openTipsBagRequest(map: HashMap<String, Any>): ApiResponse<TipsBagEntity> {
    return chatRes.openTipsBag(map)
}
