/*
 * Passes a failed first-recharge-info ApiException straight to the caller's error callback,
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 失败 结果处理器
 */
fun RechargeViewModel.firstRechargeInfoErrorHandler(
    ex: ApiException,
    error: (ApiException) -> Unit
) {
    error.invoke(ex)
}
