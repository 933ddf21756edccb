/*
 * Signals gift-switch completion by setting the view model's giftSwitchComplete value to a new,
 * distinct object on every call.
 */
package cn.calravio.chatroom.vm

class GiftSwitchCompleteSignal(private val viewModel: ChatGameViewModel) {
    suspend operator fun invoke() {
        viewModel.giftSwitchComplete.value = Any()
    }
}
