/*
 * Suspending call that runs chatRes.getRoomSeatMikeLink, sending roomId under the "roomId" key; a
 * null roomId still adds that key, with a null value.
 */
package cn.calravio.chatroom.vm

/**
 * 获取房间麦序等待房间
 *@property roomId Id
 */
internal class RoomSeatMikeLinkRequest(
    private val viewModel: ChatViewModel,
    private val roomId: String?
) {
    suspend operator fun invoke() = viewModel.chatRes.getRoomSeatMikeLink(hashMapOf("roomId" to roomId))
}
