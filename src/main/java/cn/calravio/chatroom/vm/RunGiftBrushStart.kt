/*
 * Invokes the start callback if one is given; a null callback does nothing.
 */
package cn.calravio.chatroom.vm

internal suspend fun runGiftBrushStart(start: (() -> Unit)?) {
    start?.invoke()
}
