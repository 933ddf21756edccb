/*
 * Marks completion by assigning a new Any, distinct on each call, to getGiftSynthesisV2Complete.
 */
package cn.calravio.chatroom.vm

internal class GiftSynthesisV2Complete(private val model: ChatViewModel2) {
    suspend operator fun invoke() {
        model.getGiftSynthesisV2Complete.value = Any()
    }
}
