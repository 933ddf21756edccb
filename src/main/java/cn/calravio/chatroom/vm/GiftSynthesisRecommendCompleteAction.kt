/*
 * Each call stores a new Any in getGiftSynthesisRecommendComplete, so consecutive completions
 * differ.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisRecommendCompleteAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.getGiftSynthesisRecommendComplete.value = Any()
    }
}
