/*
 * Forwards the ApiException straight to the caller's error callback without showing any toast.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 获取用户社交号码异常
 * @receiver MineViewModel
 */
suspend fun MineViewModel.getSocialNumInfoError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
