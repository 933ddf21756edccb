/*
 * Hands the given API exception unchanged to the caller's error callback, which runs directly in
 * the calling coroutine.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

suspend fun rankListGroupByLabelError(e: ApiException, onError: (ApiException) -> Unit){
    onError(e)
}
