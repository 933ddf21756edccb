/*
 * Runs the complete callback once if one is given; null does nothing.
 */
package cn.calravio.chatroom.vm

fun notifyCompleteFirst(complete: (() -> Unit)?) {
    complete?.invoke()
}
