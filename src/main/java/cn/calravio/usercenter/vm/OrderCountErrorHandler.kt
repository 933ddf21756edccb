/*
 * Passes an order-count ApiException, unchanged, to the error callback given at construction.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 订单统计错误
 */
internal class OrderCountErrorHandler(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
