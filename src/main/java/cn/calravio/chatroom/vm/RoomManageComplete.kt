/*
 * Runs an optional completion callback for room management; when the callback is null, both forms
 * do nothing.
 */
package cn.calravio.chatroom.vm

/**
 * 房间管理请求完成处理函数
 */
internal fun ChatViewModel.roomManageComplete(complete: (() -> Unit)?) {
    complete?.invoke()
}

internal class RoomManageComplete(
    private val onComplete: (() -> Unit)?
) {
    suspend operator fun invoke() {
        onComplete?.invoke()
    }
}
