/*
 * Sets giftSwitchComplete to a new Any instance, so each call assigns a distinct value.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.notifyGiftSwitchComplete() {
    giftSwitchComplete.value = Any()
}
