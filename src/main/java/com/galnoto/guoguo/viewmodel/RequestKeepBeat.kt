/*
 * Forwards the caller's parameter map to the repository's keepBeat call and returns its response.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

internal suspend fun MainViewModel.requestKeepBeat(map: HashMap<String, Any>): ApiResponse<Any> {
    return mainRepository.keepBeat(map)
}
