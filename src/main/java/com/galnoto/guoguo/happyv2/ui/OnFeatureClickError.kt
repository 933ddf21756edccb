/*
 * Shows a feature-click API error as a centered toast, or fixed fallback text when its error
 * message is null.
 */
package com.galnoto.guoguo.happyv2.ui

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object OnFeatureClickError : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        ToastUtils.showCenter(exception.errorMessage ?: "暂无可加入房间")
    }
}
