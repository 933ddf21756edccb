/*
 * Wraps a success callback; calling the instance passes the untyped value on unchanged.
 */
package cn.calravio.chatroom.vm

/**
 * 获取房间列表,(成功)
 */
internal class GetRoomListSuccess(private val success: (Any) -> Unit) {
    operator fun invoke(value: Any) {
        success(value)
    }
}
