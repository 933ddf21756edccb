/*
 * Passes the accept result to the callback first, then publishes it to roomPkAccept.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.roomPkAcceptApplied(
    map: Map<String, Any>,
    success: (Map<String, Any>) -> Unit
) {
    success.invoke(map)
    roomPkAccept.value = map
}
