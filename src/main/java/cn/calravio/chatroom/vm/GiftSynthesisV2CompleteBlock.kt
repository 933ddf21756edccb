/*
 * Suspend callback that signals completion by posting a new Any() to getGiftSynthesisV2Complete.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisV2CompleteBlock(
    private val viewModel: ChatGameViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.getGiftSynthesisV2Complete.value = Any()
    }
}
