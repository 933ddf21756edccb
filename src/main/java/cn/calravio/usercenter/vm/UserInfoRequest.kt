/*
 * Two wrappers fetch a user's info by uid, one through OrderViewModel's order repository and the
 * other through UserCircleRecordViewModel's resp.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

internal class UserInfoRequest constructor(
    private val viewModel: OrderViewModel,
    private val uid: String
) {
    suspend operator fun invoke(): ApiResponse<UserInfo> {
        return viewModel.orderRepository.getUserInfo(uid)
    }
}

/**
 * 请求个人信息
 *
 * @property uid 用户id
 */
internal class UserCircleRecordViewModelUserInfoRequest(
    private val viewModel: UserCircleRecordViewModel,
    private val uid: String
) :
    suspend () -> ApiResponse<UserInfo> {
    override suspend fun invoke(): ApiResponse<UserInfo> {
        // resp is read from the view model on each call, not captured at construction.
        return viewModel.resp.getUserInfo(uid)
    }
}
