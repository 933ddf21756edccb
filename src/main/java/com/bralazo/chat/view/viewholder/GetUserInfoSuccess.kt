/*
 * Runs the caller's success callback first, then stores the same UserInfo in the view model's
 * getUserInfo value.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.UserInfo

internal inline fun C2CMessageViewModel.getUserInfoSuccess(data: UserInfo, crossinline success: (UserInfo) -> Unit) {
    success(data)
    getUserInfo.value = data
}
