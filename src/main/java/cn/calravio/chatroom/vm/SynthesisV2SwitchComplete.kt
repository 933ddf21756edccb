/*
 * Marks the switch as complete by assigning a new, distinct Any object on each call.
 */
package cn.calravio.chatroom.vm

internal class SynthesisV2SwitchComplete(private val auction: ChatViewModelAuction) {
    suspend operator fun invoke() {
        auction.synthesisV2SwitchComplete.value = Any()
    }
}
