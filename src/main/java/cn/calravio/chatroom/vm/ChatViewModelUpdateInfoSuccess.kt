/*
 * Passes an update-info success result of any type to the callback given at construction.
 */
package cn.calravio.chatroom.vm

class ChatViewModelUpdateInfoSuccess(private val success: (Any) -> Unit) {
    suspend operator fun invoke(t: Any) {
        success(t)
    }
}
