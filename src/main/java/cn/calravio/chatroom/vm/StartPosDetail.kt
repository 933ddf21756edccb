/*
 * Invokes the optional start callback and ignores a null one.
 */
package cn.calravio.chatroom.vm

internal fun startPosDetail(start: (() -> Unit)?) {
    start?.invoke()
}
