/*
 * Forwards the ApiException to the error callback as is, without showing any toast.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

//接口网络请求数据失败，返回异常信息
suspend fun MineViewModel.getUserInfoError(e: ApiException, error:(ApiException)->Unit) {
    error(e)
}
