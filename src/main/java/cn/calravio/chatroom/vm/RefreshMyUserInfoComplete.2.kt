package cn.calravio.chatroom.vm

internal class RefreshMyUserInfoComplete() : suspend () -> Unit {
    /**
     * Does nothing, so a finished refresh changes no state on the view model.
     */
    override suspend fun invoke() {
        //刷新个人信息完成回调
    }
}
