/*
 * Each call stores a fresh Any in the view model's getGiftSynthesisIndexComplete field.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisIndexCompleteAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.getGiftSynthesisIndexComplete.value = Any()
    }
}
