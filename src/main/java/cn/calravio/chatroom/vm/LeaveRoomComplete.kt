/*
 * Runs the given callback, then assigns a new Any to leaveRoomComplete, so each completion sets a
 * distinct object.
 */
package cn.calravio.chatroom.vm

class LeaveRoomComplete(
    private val complete: () -> Unit,
    private val auction: ChatViewModelAuction
) : suspend () -> Unit {
    override suspend fun invoke() {
        complete()
        auction.leaveRoomComplete.value = Any()
    }
}
