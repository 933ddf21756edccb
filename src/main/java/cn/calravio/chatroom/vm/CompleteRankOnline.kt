/*
 * Runs the completion callback, then sets hourRankDataComplete to a new object to signal
 * completion.
 */
package cn.calravio.chatroom.vm

internal fun completeRankOnline(complete: () -> Unit, auction: ChatViewModelAuction) {
    complete()
    auction.hourRankDataComplete.value = Any()
}
