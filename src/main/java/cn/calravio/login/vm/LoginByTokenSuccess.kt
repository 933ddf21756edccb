/*
 * Calls the success callback with the UserInfo first, then reportAction; a throwing callback skips
 * reportAction.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfo

suspend fun UserLoginViewModel.LoginByTokenSuccess(
    data: UserInfo,
    success: (UserInfo) -> Unit
) {
    success(data)
    reportAction()
}
