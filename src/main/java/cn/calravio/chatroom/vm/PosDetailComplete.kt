/*
 * Runs the optional completion callback, and does nothing when the callback is null.
 */
package cn.calravio.chatroom.vm

/** 刷新麦位 [InRoomInfo] complete */
internal class PosDetailComplete(private val complete: (() -> Unit)?) {
    operator fun invoke() = complete?.invoke()
}
