/*
 * Fetches user info through chatRes for the given uid, which may be null.
 */
package cn.calravio.chatroom.vm

class UserInfoRequest(private val viewModel: ChatViewModel, private val requestedUid: String?) {
    suspend operator fun invoke() = viewModel.chatRes.getUserInfo(requestedUid)
}
