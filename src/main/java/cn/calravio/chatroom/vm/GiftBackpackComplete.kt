/*
 * Marks backpack completion by putting a fresh Any() into giftBackpackComplete, so each completion
 * is a new object.
 */
package cn.calravio.chatroom.vm

internal class GiftBackpackComplete(private val model: ChatViewModel) {
    suspend operator fun invoke() {
        model.giftBackpackComplete.value = Any()
    }
}
