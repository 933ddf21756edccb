/*
 * Passes a successful result of any type to the stored success callback.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionCompleteSelectingAnchorSuccess(private val onSuccess: (Any) -> Unit) {

    suspend operator fun invoke(result: Any) {
        onSuccess(result)
    }
}
