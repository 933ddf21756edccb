/*
 * Sends the name, avatar and sex to the repository's updateUserInfo and returns its ApiResponse
 * directly.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun UserLoginViewModel.updateUserInfoRequest(
    name: String,
    avatar: String,
    sex: Int,
): ApiResponse<Any> = userLoginRepository.updateUserInfo(name, avatar, sex)
