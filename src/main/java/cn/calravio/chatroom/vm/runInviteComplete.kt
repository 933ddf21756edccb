/*
 * Invokes the caller's complete callback once, with no other work.
 */
package cn.calravio.chatroom.vm

suspend fun runInviteComplete(complete: () -> Unit) {
    // 请求完成时数据处理
    complete.invoke()
}
