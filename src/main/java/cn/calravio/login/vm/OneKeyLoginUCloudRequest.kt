/*
 * Runs the one-key login by handing the token to the repository and returning its ApiResponse
 * directly.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfoDTO
import cn.calravio.common.net.ApiResponse

internal suspend fun UserLoginViewModel.oneKeyLoginUCloudRequest(token: String): ApiResponse<UserInfoDTO> = userLoginRepository.onKeyLoginUCloud(token)
