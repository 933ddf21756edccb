/*
 * Sends the phone, code and new password to the repository and returns its ApiResponse directly.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun UserLoginViewModel.resetPwdRequest(
    phone: String,
    code: String,
    pwd: String,
): ApiResponse<Any> {
    return userLoginRepository.resetPwd(phone, code, pwd)
}
