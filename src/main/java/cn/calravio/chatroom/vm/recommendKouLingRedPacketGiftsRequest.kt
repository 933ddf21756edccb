/*
 * Forwards the parameter map to chatRes.recommendKouLingRedPacketGifts and returns its response
 * unchanged; map values may be null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecommendResult
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.recommendKouLingRedPacketGiftsRequest(
    params: Map<String, Any?>
): ApiResponse<PasswordRedPacketRecommendResult> {
    return chatRes.recommendKouLingRedPacketGifts(params)
}
