/*
 * On each invocation, sets a newly created Any on giftSwitchComplete as a signal carrying no data.
 */
package cn.calravio.chatroom.vm

internal class GiftSwitchComplete(private val vm: ChatViewModel2) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.giftSwitchComplete.setValue(Any())
    }
}
