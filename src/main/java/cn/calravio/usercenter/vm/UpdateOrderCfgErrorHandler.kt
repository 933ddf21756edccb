package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 修改接单配置失败处理
 */
fun updateOrderCfgErrorHandler(error: (ApiException) -> Unit): suspend (ApiException) -> Unit = {
    error.invoke(it)
}
