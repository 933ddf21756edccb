/*
 * When the random guild room request fails, shows the exception's error message in a centered
 * toast.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal suspend fun onRandomGuildRoomError(e: ApiException) {
    ToastUtils.showCenter(e.errorMessage)
}
