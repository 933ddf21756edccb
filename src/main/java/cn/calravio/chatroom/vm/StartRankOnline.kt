/*
 * Runs the required start callback for the hourly rank flow.
 */
package cn.calravio.chatroom.vm

/** 小时榜 */
internal fun startRankOnline(start: () -> Unit) {
    start()
}
