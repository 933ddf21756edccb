package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 获取到我的房间数量异常
 * @receiver MineViewModel
 * @param e ApiException
 * @param error Function1<ApiException, Unit>
 */
suspend fun MineViewModel.getRoomCollectCountError(e: ApiException, error: (ApiException) -> Unit) {
    // Unlike the dispatch room error, no toast is shown; only the callback decides what the user
    // sees.
    error(e)
}
