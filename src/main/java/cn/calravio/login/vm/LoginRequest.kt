/*
 * Passes the account and password to userLoginRepository.loginByAccout and returns its ApiResponse
 * of UserInfo unchanged.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

suspend fun UserLoginViewModel.LoginRequest(account: String, pwd: String): ApiResponse<UserInfo> {
    return userLoginRepository.loginByAccout(account, pwd)
}
