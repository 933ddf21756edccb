package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

/**
 * Each invoke re-fetches user info for the same uid from orderRepository.
 */
internal class UserInfoRequest constructor(
    private val viewModel: OrderViewModel,
    private val uid: String
) {
    suspend operator fun invoke(): ApiResponse<UserInfo> {
        return viewModel.orderRepository.getUserInfo(uid)
    }
}
