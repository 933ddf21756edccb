/*
 * Logs a REGISTER event through GdtSdkHelper first, then passes the update result to the callback.
 */
package cn.calravio.login.vm

import cn.calravio.common.log.GdtSdkHelper

internal fun updateUserInfoSuccess(result: Any, onSuccess: (result: Any) -> Unit) {
// 增加了用户名字跟头像才统计
    GdtSdkHelper.uplogGDTLog("REGISTER", true)
    onSuccess.invoke(result)
}
