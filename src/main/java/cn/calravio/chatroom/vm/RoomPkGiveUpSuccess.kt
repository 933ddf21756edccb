/*
 * Hands a successful give-up result map to the caller's callback and then publishes it to
 * roomPkGiveUp.
 */
package cn.calravio.chatroom.vm

internal class RoomPkGiveUpSuccess(
    private val success: (Map<String, Any>?) -> Unit,
    private val viewModel: ChatViewModel2
) {
    suspend operator fun invoke(map: Map<String, Any>) {
        success(map)
        viewModel.roomPkGiveUp.value = map
    }
}
