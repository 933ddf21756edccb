/*
 * Forwards the account and token to userLoginRepository.loginByAccoutWithUToken and returns its
 * ApiResponse of UserInfo without changing it.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

suspend fun UserLoginViewModel.LoginByTokenRequest(
    account: String,
    token: String
): ApiResponse<UserInfo> = userLoginRepository.loginByAccoutWithUToken(
    account,
    token
)
