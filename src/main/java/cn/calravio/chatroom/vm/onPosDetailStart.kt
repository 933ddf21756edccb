/*
 * Invokes the optional start callback if one is given; null means nothing runs.
 */
package cn.calravio.chatroom.vm

internal suspend fun onPosDetailStart(start: (() -> Unit)?) {
    start?.invoke()
}
