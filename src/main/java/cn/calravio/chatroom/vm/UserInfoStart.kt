/*
 * Invokes the optional start callback; passing null makes the call do nothing.
 */
package cn.calravio.chatroom.vm

fun userInfoStart(start: (() -> Unit)?) {
    start?.invoke()
}
