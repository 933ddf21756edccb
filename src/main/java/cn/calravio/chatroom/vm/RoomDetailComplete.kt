/*
 * Calls the optional callback, then assigns a fresh Any to roomDetailComplete.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel2.roomDetailComplete(complete: (() -> Unit)?) {
    complete?.invoke()
    roomDetailComplete.value = Any()
}
