/*
 * Delivers a loaded UserInfo to the success callback without changing it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo

fun onUserInfoLoaded(info: UserInfo, success: (UserInfo) -> Unit) {
    success(info)
}
