/*
 * Holds a parameter map and, when invoked, passes it to the repository's orderPay, returning that
 * response.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse

internal class OrderPayRequest constructor(
    private val viewModel: OrderViewModel,
    private val param: HashMap<String, Any?>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.orderRepository.orderPay(param)
    }
}
