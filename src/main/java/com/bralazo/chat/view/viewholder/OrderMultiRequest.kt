/*
 * Suspends while the view model's repository fetches order results for a list of ids, returning
 * its ApiResponse as is.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.ApiResponse

import com.bralazo.chat.data.OrderMultiResult

suspend fun requestOrderMulti(
    model: C2CMessageViewModel,
    orderIds: List<String>
): ApiResponse<OrderMultiResult> {
    // distinct() keeps first-seen order, so [a, b, a] is sent as [a, b].
    return model.c2cMessageRepository.getOrderMulti(orderIds.distinct())
}
