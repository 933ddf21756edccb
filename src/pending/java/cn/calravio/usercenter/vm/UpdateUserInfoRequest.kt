package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

/**
 * 请求更新最新用户信息
 */
internal class UpdateUserInfoRequest(
    private val model: RealNameAuthViewModel,
    private val uid: String,
) {
    /**
     * Fetches fresh user info for this uid through the view model's repository.
     */
    suspend operator fun invoke(): ApiResponse<UserInfo> = model.repos.getUserInfo(uid)
}
