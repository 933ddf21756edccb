/*
 * Invoking it sends the room-invite request with the parameter map fixed at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

/* 标记为内部类 禁止外部访问 */
internal class RoomInviteRequest(
    /* 所属 ViewModel */
    private val model: ChatViewModel2,
    /* 传递参数 */
    private val map: Map<String, Any>
) {
    /* 请求 */
    suspend operator fun invoke(): ApiResponse<Map<String, Any>> {
        // The response is returned as is.
        return model.chatRes.roomInvite(map)
    }
}
