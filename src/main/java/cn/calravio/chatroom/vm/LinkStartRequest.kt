/*
 * Builds a one-entry map holding the room id and sends it through chatRes.linkStart.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

//开始连麦请求
suspend fun ChatViewModel.linkStartRequest(roomId: String): ApiResponse<Any> {
    val map = hashMapOf<String, Any>("roomId" to roomId)
    return chatRes.linkStart(map)
}
