/*
 * Hands the unfollow response map as-is to the view model's unFollow value for its observers.
 */
package cn.calravio.chatroom.vm

class ChatViewModelUnFollowSuccess(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(map: Map<String, Any>) {
        viewModel.unFollow.value = map
    }
}
