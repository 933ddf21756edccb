/*
 * Invokes complete when it is non-null; passing null makes the call a no-op.
 */
package cn.calravio.chatroom.vm

fun notifyCompleteSecond(complete: (() -> Unit)?) {
    complete?.invoke()
}
