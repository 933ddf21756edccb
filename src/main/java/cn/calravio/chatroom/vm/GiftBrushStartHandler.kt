/*
 * Runs the optional start callback when one is given; a null callback does nothing.
 */
package cn.calravio.chatroom.vm

internal class GiftBrushStartHandler(private val start: (() -> Unit)?) {
    suspend operator fun invoke() {
        start?.invoke()
    }
}
