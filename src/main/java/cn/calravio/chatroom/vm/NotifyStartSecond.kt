/*
 * Calls start if supplied; otherwise it returns without any effect.
 */
package cn.calravio.chatroom.vm

fun notifyStartSecond(start: (() -> Unit)?) {
    start?.invoke()
}
