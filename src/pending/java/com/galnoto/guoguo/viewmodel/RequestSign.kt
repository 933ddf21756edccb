package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.utils.UserUtils

/**
 * The only parameter sent is the current user's uid, read again on every call.
 */
internal suspend fun MainViewModel.requestSign(): ApiResponse<Map<String, Any?>> {
    val map = HashMap<String, Any?>()
    map["uid"] = UserUtils.getUserInfo().uid
    return mainRepository.getSign(map)
}
