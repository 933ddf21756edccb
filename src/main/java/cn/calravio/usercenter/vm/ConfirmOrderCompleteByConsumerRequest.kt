/*
 * Suspends on orderRepository.confirmOrderCompleteByConsumer with the params map and returns the
 * ApiResponse it gives.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

suspend fun OrderViewModel.confirmOrderCompleteByConsumerRequest(params: HashMap<String, Any?>): ApiResponse<Any> =
    orderRepository.confirmOrderCompleteByConsumer(params)
