/*
 * Runs getListAggrGift on the view model's chatRes with the given map.
 */
package cn.calravio.chatroom.vm

class ListAggrGiftRequest(private val viewModel: ChatViewModel, private val map: Map<String, Any>) {
    suspend operator fun invoke() = viewModel.chatRes.getListAggrGift(map)
}
