/*
 * Runs the success callback before reportAction, so reportAction is skipped if it throws.
 */
package cn.calravio.login.vm

import cn.calravio.common.core.data.UserInfo

suspend fun UserLoginViewModel.LoginSuccess(it: UserInfo, success: (UserInfo) -> Unit) {
    success(it)
    this.reportAction()
}
