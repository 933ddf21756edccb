/*
 * Passes the give-up result to the callback first, then publishes it to roomPkGiveUp.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.roomPkGiveUpApplied(
    map: Map<String, Any>,
    success: (Map<String, Any>) -> Unit
) {
    success.invoke(map)
    roomPkGiveUp.value = map
}
