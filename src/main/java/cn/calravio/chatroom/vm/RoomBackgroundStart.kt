/*
 * Runs the caller's pre-request callback, either through a suspending wrapper or directly through
 * the helper.
 */
package cn.calravio.chatroom.vm

/**
 * @description  接口请求前执行
 */
internal class RoomBackgroundStart(private val start: () -> Unit) {
    suspend operator fun invoke() = start.invoke()
}

internal fun notifyRoomBackgroundStart(start: () -> Unit) {
    start()
}
