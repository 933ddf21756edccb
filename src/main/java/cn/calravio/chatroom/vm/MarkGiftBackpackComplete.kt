/*
 * Sets giftBackpackComplete to a new Any(), which differs on every call, then runs complete.
 */
package cn.calravio.chatroom.vm

internal suspend fun markGiftBackpackComplete(
    auction: ChatViewModelAuction,
    complete: () -> Unit,
) {
    auction.giftBackpackComplete.value = Any()
    complete()
}
