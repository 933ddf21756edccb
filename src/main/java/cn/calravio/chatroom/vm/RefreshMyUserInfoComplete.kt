/*
 * Supplies a completion step for the user info refresh that does nothing.
 */
package cn.calravio.chatroom.vm

private suspend fun refreshMyUserInfoComplete() {}

internal class RefreshMyUserInfoComplete() : suspend () -> Unit {
    override suspend fun invoke() {
        //刷新个人信息完成回调
    }
}
