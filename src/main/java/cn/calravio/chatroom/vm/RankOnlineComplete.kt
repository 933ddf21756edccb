/*
 * Runs the caller's completion callback first, then sets hourRankDataComplete to a new Any
 * instance.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel.rankOnlineComplete(complete: () -> Unit) {
    complete.invoke()
    hourRankDataComplete.value = Any()
}
