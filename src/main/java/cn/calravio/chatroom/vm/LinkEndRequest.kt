/*
 * Wraps the room id in a one-entry map and sends it through chatRes.linkEnd.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

//结束连麦请求
suspend fun ChatViewModel.linkEndRequest(roomId: String): ApiResponse<Any> {
    val map = hashMapOf<String, Any>("roomId" to roomId)
    return chatRes.linkEnd(map)
}
