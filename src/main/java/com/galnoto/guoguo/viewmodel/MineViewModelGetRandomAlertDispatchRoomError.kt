package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * 获取随机派单房间异常，居中提示错误信息
 * @receiver MineViewModel
 * @param e ApiException
 * @param error Function1<ApiException, Unit>
 */
suspend fun MineViewModel.getRandomAlertDispatchRoomError(e: ApiException, error: (ApiException) -> Unit) {
    // The toast shows first, so the user sees the message even when the callback does nothing.
    ToastUtils.showCenter(e.errorMessage)
    // The callback still runs after the toast; showing the message there too would show it twice.
    error(e)
}
