/*
 * Completion step for week rank; each new Any() is unequal to earlier values, so observers see a
 * change.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.rankWeekComplete(complete: () -> Unit) {
    complete()
    hourRankDataComplete.value = Any()
}
