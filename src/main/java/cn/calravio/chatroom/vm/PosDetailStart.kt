/*
 * Runs the optional start callback, and skips it when the callback is null.
 */
package cn.calravio.chatroom.vm

/** 刷新麦位 [InRoomInfo] start */
internal class PosDetailStart(private val start: (() -> Unit)?) {
    operator fun invoke() = start?.invoke()
}
