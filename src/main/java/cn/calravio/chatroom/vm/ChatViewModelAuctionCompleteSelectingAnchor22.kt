package cn.calravio.chatroom.vm

internal class ChatViewModelAuctionCompleteSelectingAnchor22(private val onSuccess: (Any) -> Unit) {

    /**
     * Passes the untyped success result straight to the onSuccess callback.
     */
    suspend operator fun invoke(o: Any) {
        onSuccess(o)
    }
}
