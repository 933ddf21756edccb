/*
 * Runs the caller's success callback first, then stores the same map in
 * auction.roomPkRefuse.value.
 */
package cn.calravio.chatroom.vm

internal class RoomPkRefuseSuccess(
    private val success: (Map<String, Any>) -> Unit, private val auction: ChatViewModelAuction
) {
    suspend operator fun invoke(map: Map<String, Any>) {
        success(map)
        auction.roomPkRefuse.value = map
    }
}
