/*
 * Marks the end of a gift switch request in giftSwitchComplete.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModel.giftSwitchOnComplete() {
    // A new Any() never equals the previous one, so each completion is a distinct value.
    giftSwitchComplete.value = Any()
}
