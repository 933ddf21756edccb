/*
 * Asks the view model's orderRepository for the consumer order list matching status and
 * updateTime, and returns its ApiResponse unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.OrderRecordDTO

class BuyOrdersRequest(private val viewModel: OrderViewModel, private val status: String, private val updateTime: String) {
    suspend operator fun invoke(): ApiResponse<OrderRecordDTO> {
        return viewModel.orderRepository.getConsumerOrderList(status, updateTime)
    }
}
