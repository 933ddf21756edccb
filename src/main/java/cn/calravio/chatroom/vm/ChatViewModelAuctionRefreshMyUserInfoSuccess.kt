/*
 * Suspend success callback that writes the loaded UserInfo into the view model's
 * refreshMyUserInfo, replacing any earlier value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo

internal class RefreshMyUserInfoSuccess(
    private val viewModel: ChatViewModelAuction
) : suspend (UserInfo) -> Unit {
    override suspend fun invoke(info: UserInfo) {
        //刷新个人信息成功回调
        viewModel.refreshMyUserInfo.value = info
    }
}
