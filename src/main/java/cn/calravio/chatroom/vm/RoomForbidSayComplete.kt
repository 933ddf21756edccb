/*
 * Invokes the supplied completion callback immediately, with no view model state involved.
 */
package cn.calravio.chatroom.vm

internal fun roomForbidSayComplete(
    complete: () -> Unit,
) {
    complete()
}
