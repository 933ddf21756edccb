/*
 * Runs the caller's completion callback, either through a suspending wrapper or directly through a
 * plain helper.
 */
package cn.calravio.chatroom.vm

/**
 * @description  接口请求完成后执行
 */
//接口请求完成后执行
internal class RoomBackgroundComplete(private val complete: () -> Unit) {
    /**
     * This is declared suspend although the callback is not, so it can only be called from a
     * coroutine or another suspend function.
     */
    suspend operator fun invoke() = complete.invoke()
}

internal fun notifyRoomBackgroundComplete(complete: () -> Unit) {
    complete()
}
