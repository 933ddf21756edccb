/*
 * Suspend block for entering a room: passes requestParams, whose values may be null, to
 * model.chatRes.enterRoom and returns its ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.net.ApiResponse

internal class EnterRoomBlock(
    private val model: ChatViewModel,
    private val requestParams: Map<String, Any?>
) : suspend () -> ApiResponse<InRoomInfo> {
    override suspend operator fun invoke(): ApiResponse<InRoomInfo> = model.chatRes.enterRoom(requestParams)
}
