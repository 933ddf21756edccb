/*
 * Runs the caller's complete callback on invoke; the private top-level function does the same
 * without a wrapper object.
 */
package cn.calravio.chatroom.vm

/* 标记为内部类 禁止外部访问 */
internal class RoomInviteComplete(
    /* 结束请求 */
    private val complete: () -> Unit
) {
    /* 结束请求 */
    suspend operator fun invoke() {
        complete()
    }
}

private fun roomInviteComplete(complete: () -> Unit) {
    complete()
}
