/*
 * Sends the parameter map, whose values may be null, to the repository's findBuddyPay and returns
 * its untyped ApiResponse.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import java.util.HashMap

internal class FindBuddyOrderPay(
    private val viewModel: OrderViewModel,
    private val params: HashMap<String, Any?>
) {
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.orderRepository.findBuddyPay(params)
    }
}
