/*
 * Suspend callback that stores a newly created Any in the view model's
 * getGiftSynthesisIndexComplete on each call.
 */
package cn.calravio.chatroom.vm

internal class GiftSynthesisIndexCompleteNotifier(private val viewModel: ChatGameViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.getGiftSynthesisIndexComplete.value = Any()
    }

}
