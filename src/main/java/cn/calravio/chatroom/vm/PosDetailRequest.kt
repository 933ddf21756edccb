/*
 * Fetches mic position detail by suspending on the view model's chatRes.posDetail with the given
 * request parameters, so it must be called from a coroutine.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

/** 刷新麦位 [InRoomInfo] 请求 */
internal class PosDetailRequest(
    private val model: ChatViewModel2,
    private val requestParams: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<InRoomInfo> =
        model.chatRes.posDetail(requestParams)
}
