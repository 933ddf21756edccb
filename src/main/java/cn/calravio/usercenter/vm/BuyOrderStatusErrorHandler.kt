package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 更新购买订单状态失败处理
 */
fun buyOrderStatusErrorHandler(error: (ApiException) -> Unit): suspend (ApiException) -> Unit = {
    error.invoke(it)
}
