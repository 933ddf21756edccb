/*
 * Suspend callback that signals completion by posting a new Any() to
 * getGiftSynthesisRecommendComplete.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisRecommendCompleteBlock(
    private val viewModel: ChatGameViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.getGiftSynthesisRecommendComplete.value = Any()
    }
}
