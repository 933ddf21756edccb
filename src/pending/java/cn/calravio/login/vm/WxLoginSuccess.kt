package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfo

internal fun UserLoginViewModel.wxLoginSuccess(info: UserInfo, onSuccess: (UserInfo) -> Unit) {
    onSuccess(info)
    reportAction()
}
