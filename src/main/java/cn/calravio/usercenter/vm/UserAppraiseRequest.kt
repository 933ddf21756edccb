/*
 * Calls userAppraise on the model's orderRepository with data and returns that ApiResponse
 * unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal suspend fun userAppraiseRequest(model: OrderViewModel, data: HashMap<String, Any?>): ApiResponse<Any> {
    return model.orderRepository.userAppraise(data)
}
