/*
 * Wraps chatRes.collectRoom as a no-argument suspend function, sending the map given at
 * construction and returning the raw response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.net.ApiResponse

internal class ChatViewModel2CollectRoomRequest(
    private val model: ChatViewModel2,
    private val map: MutableMap<String, Any?>
) : suspend () -> ApiResponse<RetData> {
    override suspend operator fun invoke(): ApiResponse<RetData> {
        return model.chatRes.collectRoom(map)
    }
}
