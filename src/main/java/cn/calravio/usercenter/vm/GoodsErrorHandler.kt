/*
 * Forwards a failed goods request's ApiException unchanged to the supplied error callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 失败 结果处理器
 */
fun RechargeViewModel.goodsErrorHandler(
    ex: ApiException,
    error: (ApiException) -> Unit
) {
    error.invoke(ex)
}
