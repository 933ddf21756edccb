/*
 * Runs the completion callback, then sets hourRankDataComplete to a new Any instance.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel.rankWealthComplete(complete: () -> Unit) {
    complete.invoke()
    hourRankDataComplete.value = Any()
}
