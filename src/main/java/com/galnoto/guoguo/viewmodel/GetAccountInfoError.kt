/*
 * Stores the ApiException in getAccountInfoError; unlike enterRoomError, it takes no caller
 * callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

suspend fun RecommendViewModel.getAccountInfoError(e: ApiException) {
    getAccountInfoError.value = e
}
