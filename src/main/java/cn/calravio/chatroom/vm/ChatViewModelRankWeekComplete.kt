/*
 * Invokes the completion callback first, then signals hourRankDataComplete by assigning a fresh
 * Any().
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModel.rankWeekComplete(complete: () -> Unit) {
    complete.invoke()
    hourRankDataComplete.value = Any()
}
