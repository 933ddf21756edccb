/*
 * Invokes the required completion callback, with no other state changes.
 */
package cn.calravio.chatroom.vm

internal fun roomForbidSayListComplete(complete: () -> Unit) {
    complete.invoke()
}
