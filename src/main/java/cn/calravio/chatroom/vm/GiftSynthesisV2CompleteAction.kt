/*
 * Each call stores a new Any in the view model's getGiftSynthesisV2Complete field.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisV2CompleteAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.getGiftSynthesisV2Complete.value = Any()
    }
}
