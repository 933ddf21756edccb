/*
 * Runs the required start callback directly, with no further work.
 */
package cn.calravio.chatroom.vm

internal suspend fun onRankOnlineStart(start: () -> Unit) {
    start.invoke()
}
