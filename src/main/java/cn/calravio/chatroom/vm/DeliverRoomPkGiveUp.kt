/*
 * Hands the give-up result map to the success callback first, then publishes it to roomPkGiveUp.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel.deliverRoomPkGiveUp(
    map: Map<String, Any>,
    success: (Map<String, Any>?) -> Unit,
) {
    success(map)
    roomPkGiveUp.value = map
}
