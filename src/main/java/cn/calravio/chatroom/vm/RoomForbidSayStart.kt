/*
 * Runs the supplied start callback at once and takes no view model receiver.
 */
package cn.calravio.chatroom.vm

internal fun roomForbidSayStart(
    start: () -> Unit,
) {
    start()
}
