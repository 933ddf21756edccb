/*
 * Calls chatRes.getGiftSynthesisV2 with no arguments and returns its result unchanged.
 */
package cn.calravio.chatroom.vm

internal class ChatViewModel2GiftSynthesisV2Request(private val model: ChatViewModel2) {
    suspend operator fun invoke() = model.chatRes.getGiftSynthesisV2()

}
