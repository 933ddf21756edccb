package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

internal suspend fun UserLoginViewModel.wxLoginRequest(code: String): ApiResponse<UserInfo> {
    return userLoginRepository.oneKeyLoginWx(code)
}
