/*
 * Requests user info for the given uid through rep and returns the raw ApiResponse.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

//接口网络请求
suspend fun MineViewModel.getUserInfoRequest(uid: String): ApiResponse<UserInfo> {
    return rep.getUserInfo(uid)
}
