/*
 * Ignores failures of the agreement fetch: it takes no arguments and does nothing.
 */
package cn.calravio.chatroom.vm

internal suspend fun getActivityGameAgreementError() {
    // 错误不做处理
}
