/*
 * Holds a parameter map and, when invoked, passes it to masterRejectRefundByBuddy, returning that
 * call's response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class RejectRefundRequest constructor(
    private val viewModel: OrderViewModel,
    private val param: HashMap<String, Any?>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.orderRepository.masterRejectRefundByBuddy(param)
    }
}
