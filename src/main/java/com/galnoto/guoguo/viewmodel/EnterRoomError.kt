/*
 * Calls the caller's error callback first, then publishes the ApiException to enterRoomError.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

suspend fun RecommendViewModel.enterRoomError(e: ApiException, error: (error: ApiException) -> Unit) {
    error(e)
    enterRoomError.value = e
}
