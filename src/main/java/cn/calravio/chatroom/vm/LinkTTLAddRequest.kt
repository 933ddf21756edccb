/*
 * Sends the room id plus a fixed addTTL of 180 through chatRes.linkTTLAdd.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

//连麦续期，addTTL 为 180
suspend fun ChatViewModel.linkTTLAddRequest(roomId: String): ApiResponse<Any> {
    val map = hashMapOf<String, Any>(
        "roomId" to roomId,
        "addTTL" to 180
    )
    return chatRes.linkTTLAdd(map)
}
