/*
 * Hands the UserInfo result straight to the success callback without changing it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo

/**
 * 成功 结果
 */
fun RechargeViewModel.phoneCodeSuccessHandler(
    data: UserInfo,
    success: (UserInfo) -> Unit
) {
    success.invoke(data)
}
