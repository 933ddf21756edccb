/*
 * Suspend request that loads user info from the view model's chatRes, always for the userId fixed
 * when the object is built.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

internal class RefreshMyUserInfoRequest(
    private val viewModel: ChatViewModelAuction,
    private val userId: String
) : suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke(): ApiResponse<UserInfo> {
        //刷新个人信息发送请求
        return viewModel.chatRes.getUserInfo(userId)
    }
}
