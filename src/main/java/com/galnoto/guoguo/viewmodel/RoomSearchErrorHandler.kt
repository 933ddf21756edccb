package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 房间搜索错误处理模块
 * 
 * 说明：
 * - 将错误信息写入 `apiError` 以驱动UI错误提示
 */
internal fun RecommendViewModel.handleRoomSearchError(e: ApiException) {
    // Each error replaces the previous value, so observers see only the latest.
    apiError.value = e
}
