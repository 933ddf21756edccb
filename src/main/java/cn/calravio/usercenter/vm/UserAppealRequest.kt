/*
 * Calls userAppeal on the model's orderRepository with params and returns that ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun userAppealRequest(model: OrderViewModel, params: HashMap<String, Any?>): ApiResponse<Any> {
    return model.orderRepository.userAppeal(params)
}
