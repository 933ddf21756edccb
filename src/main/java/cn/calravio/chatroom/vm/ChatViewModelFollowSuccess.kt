/*
 * Publishes a successful follow result map by assigning it to model.follow.
 */
package cn.calravio.chatroom.vm

class ChatViewModelFollowSuccess(
    private val model: ChatViewModel
) {
        fun invoke(data: Map<String, Any>) {
            model.follow.value = data
        }
}
