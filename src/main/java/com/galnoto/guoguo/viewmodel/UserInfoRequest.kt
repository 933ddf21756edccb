/*
 * Fetches UserInfo for the uid fixed at construction through the view model's rep.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

class UserInfoRequest internal constructor(private val model: MineViewModel, private val requestedUid: String) {
    suspend operator fun invoke(): ApiResponse<UserInfo> = model.rep.getUserInfo(requestedUid)
}
