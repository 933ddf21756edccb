/*
 * Ignores a successful agreement result: it takes no arguments, so nothing is stored.
 */
package cn.calravio.chatroom.vm

internal suspend fun getActivityGameAgreementSuccess() {
    // 结果不做处理
}
