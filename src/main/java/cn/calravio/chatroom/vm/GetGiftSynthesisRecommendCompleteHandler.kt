/*
 * Signals that the recommend call finished by assigning a fresh Any(), which never equals the
 * previous value.
 */
package cn.calravio.chatroom.vm

internal class GetGiftSynthesisRecommendCompleteHandler(private val viewModel: ChatViewModel2) {
    suspend operator fun invoke() {
        viewModel.getGiftSynthesisRecommendComplete.value = Any()
    }
}
