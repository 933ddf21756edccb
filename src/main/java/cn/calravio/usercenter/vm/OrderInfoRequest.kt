/*
 * Fetches one order's details by orderId from the view model's orderRepository and returns its
 * ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.OrderInfoDTO

class OrderInfoRequest(private val viewModel: OrderViewModel, private val orderId: String) {
    suspend operator fun invoke(): ApiResponse<OrderInfoDTO> {
        return viewModel.orderRepository.getOrderInfo(orderId)
    }
}
