/*
 * Invokes the complete callback if one is given; a null callback does nothing.
 */
package cn.calravio.chatroom.vm

internal suspend fun runGiftBrushComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}
