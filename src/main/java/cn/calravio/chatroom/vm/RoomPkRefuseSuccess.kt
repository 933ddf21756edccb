/*
 * Passes the response map to the callback first, then stores it in roomPkRefuse.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModel.roomPkRefuseSuccess(map: Map<String, Any>, success: (Map<String, Any>) -> Unit) {
    success(map)
    roomPkRefuse.value = map
}
