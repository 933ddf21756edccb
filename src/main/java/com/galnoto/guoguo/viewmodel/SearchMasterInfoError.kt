/*
 * Passes an ApiException to the error callback, skipping it when null.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

suspend fun searchMasterInfoError(e: ApiException, error:((ApiException) -> Unit)?){
    error?.invoke (e)
}
