/*
 * Hands a UserInfo list, or an ApiException, to the matching callback exactly as it was received.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.exception.ApiException

internal suspend fun deliverUsers(list: List<UserInfo>, success: (List<UserInfo>) -> Unit) {
    success(list)
}

internal suspend fun deliverUsersError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
