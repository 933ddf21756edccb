/*
 * Calls the callback with the invite result, then stores the same map in roomInvite.
 */
package cn.calravio.chatroom.vm

 fun ChatViewModelAuction.roomInviteSuccess(
    map: Map<String, Any>,
    success: (Map<String, Any>) -> Unit
) {
    success(map)
    roomInvite.value = map
}
