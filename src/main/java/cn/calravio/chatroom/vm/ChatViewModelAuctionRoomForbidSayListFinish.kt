/*
 * Runs the required completion callback once a roomForbidSayList request ends.
 */
package cn.calravio.chatroom.vm

internal fun roomForbidSayListFinish(onComplete: () -> Unit) {
    onComplete()
}
