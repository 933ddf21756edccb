/*
 * Asks the repository's isMaster for the given uid and returns the wrapped IsMasterBean response.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.ApiResponse

internal suspend fun MainViewModel.requestMaster(uid: String): ApiResponse<IsMasterBean> {
    return mainRepository.isMaster(uid)
}
