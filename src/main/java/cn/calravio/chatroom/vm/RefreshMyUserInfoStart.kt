/*
 * Supplies a start step for the user info refresh that does nothing.
 */
package cn.calravio.chatroom.vm

private suspend fun refreshMyUserInfoStart() {}

internal class RefreshMyUserInfoStart() : suspend () -> Unit {
    override suspend fun invoke() {
        //刷新个人信息开始回调
    }
}
