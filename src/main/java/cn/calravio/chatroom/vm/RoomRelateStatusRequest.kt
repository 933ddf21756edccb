/*
 * Suspending call that fetches room relation status through the view model's chatRes.
 */
package cn.calravio.chatroom.vm

/**
 * 获取房间关联状态,(请求)
 */
internal class RoomRelateStatusRequest(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() = viewModel.chatRes.getRoomRelateStatus()
}
