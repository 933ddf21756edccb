/*
 * Runs the caller's start callback on invoke; the private top-level function does the same without
 * a wrapper object.
 */
package cn.calravio.chatroom.vm

/* 标记为内部类 禁止外部访问 */
internal class RoomInviteStart(
    /* 开始请求 */
    private val start: () -> Unit
) {
    /* 开始请求 */
    suspend operator fun invoke() {
        start()
    }
}

private fun roomInviteStart(start: () -> Unit) {
    start()
}
