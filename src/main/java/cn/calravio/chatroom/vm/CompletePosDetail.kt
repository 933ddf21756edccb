/*
 * Runs the optional completion callback and does nothing when it is null.
 */
package cn.calravio.chatroom.vm

internal fun completePosDetail(complete: (() -> Unit)?) {
    complete?.invoke()
}
