/*
 * Marks gift backpack completion; each call posts a distinct new Any().
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModel2.handleGiftBackpackComplete() {
    giftBackpackComplete.value = Any()
}
