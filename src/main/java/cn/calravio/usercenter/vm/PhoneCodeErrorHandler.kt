/*
 * Forwards a failed verification-code ApiException unchanged to the given error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 失败 结果处理器
 */
fun RechargeViewModel.phoneCodeErrorHandler(
    ex: ApiException,
    error: (ApiException) -> Unit
) {
    error.invoke(ex)
}
