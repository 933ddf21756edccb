/*
 * Passes the fetched online-status bean unchanged to the caller's success callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.UserOnLineBean

internal suspend fun onUsersOnLineStatusSuccess(
    bean: UserOnLineBean,
    success: (UserOnLineBean) -> Unit
) {
    success(bean)
}
