/*
 * Holds a parameter map and, when invoked, passes it to the repository's masterAgreeRefundByBuddy
 * call, returning its response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class AgreeRefundRequest constructor(
    private val viewModel: OrderViewModel,
    private val param: HashMap<String, Any?>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.orderRepository.masterAgreeRefundByBuddy(param)
    }
}
