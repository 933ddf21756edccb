/*
 * Hands a result to an optional success callback, skipping the call when the value is null.
 */
package cn.calravio.chatroom.vm

/**
 * 获取当前麦序等待房间,(成功)
 */
internal class RoomSeatMikeLinkSuccess(private val success: ((Any) -> Unit)?) {
    operator fun invoke(value: Any?) {
        value?.let { success?.invoke(it) }
    }
}
