/*
 * Supplies the fetch step for a user's basic information, passing the uid straight to the view
 * model's repository and returning its response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

/**
 * Requests the basic information of the user [uid].
 */
internal class UserInfoBlock(private val viewModel: UserPageViewModel, private val uid: String) : suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke(): ApiResponse<UserInfo> {
        return viewModel.userPageRepository.getUserInfo(uid)
    }
}
