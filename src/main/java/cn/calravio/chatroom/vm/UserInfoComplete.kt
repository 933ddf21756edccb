/*
 * Invokes the optional completion callback; passing null makes the call do nothing.
 */
package cn.calravio.chatroom.vm

fun userInfoComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
