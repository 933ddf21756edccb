/*
 * Suspend callback that stores a newly created Any in the view model's getGiftSynthesisComplete on
 * each call.
 */
package cn.calravio.chatroom.vm

internal class GiftSynthesisCompleteNotifier(private val viewModel: ChatGameViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.getGiftSynthesisComplete.value = Any()
    }

}
