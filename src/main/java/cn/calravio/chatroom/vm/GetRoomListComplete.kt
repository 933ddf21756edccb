/*
 * Wraps a completion callback; calling the instance runs it once.
 */
package cn.calravio.chatroom.vm

/**
 * 获取房间列表,(完成)
 */
internal class GetRoomListComplete(private val complete: () -> Unit) {
    operator fun invoke() {
        complete()
    }
}
