/*
 * Invoking it passes the invite result map to a callback, then stores the same map in the view
 * model.
 */
package cn.calravio.chatroom.vm

/* 标记为内部类 禁止外部访问 */
internal class RoomInviteSuccess(
    /* 请求成功 */
    private val success: (Map<String, Any>) -> Unit,
    /* 所属 ViewModel */
    private val model: ChatViewModel2
) {
    /* 请求成功 */
    suspend operator fun invoke(map: Map<String, Any>) {
        success(map)
        model.roomInvite.value = map
    }
}
