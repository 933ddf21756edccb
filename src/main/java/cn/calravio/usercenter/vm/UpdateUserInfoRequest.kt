/*
 * Wraps two calls: fetching a user's info by uid through the auth view model's repos, and sending
 * an edit map through the edit view model's reps.
 */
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
    suspend operator fun invoke(): ApiResponse<UserInfo> = model.repos.getUserInfo(uid)
}

/**
 * 更新用户信息请求
 */
private class UserInfoEditViewModelUpdateUserInfoRequest(
    private val model: UserInfoEditViewModel,
    private val map: HashMap<String, Any?>
) {
    /**
     * Map values may be null, and the map reference goes to updateUserInfo directly.
     */
    suspend operator fun invoke() = model.reps.updateUserInfo(map)
}
