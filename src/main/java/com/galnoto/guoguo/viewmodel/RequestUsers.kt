/*
 * Fetches the user list through the repository's getUsers, always passing an empty string.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

internal suspend fun MainViewModel.requestUsers(): ApiResponse<List<UserInfo>> {
    return mainRepository.getUsers("")
}
