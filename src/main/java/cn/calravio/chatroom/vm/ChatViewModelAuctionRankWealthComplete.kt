/*
 * Runs the caller's completion callback, then marks wealth rank loading finished through
 * hourRankDataComplete.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.rankWealthComplete(complete: () -> Unit) {
    complete()
    hourRankDataComplete.value = Any()
}
