/*
 * Fetches the buddy order list for a given status and update time from the view model's repository
 * and returns the ApiResponse wrapping an OrderRecordDTO.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.ApiResponse
import cn.calravio.usercenter.data.OrderRecordDTO

internal class GetBuddyOrderList(
    private val viewModel: OrderViewModel,
    private val status: String,
    private val updateTime: String
) {
    suspend operator fun invoke(): ApiResponse<OrderRecordDTO> {
        return viewModel.orderRepository.getBuddyOrderList(status, updateTime)
    }
}
