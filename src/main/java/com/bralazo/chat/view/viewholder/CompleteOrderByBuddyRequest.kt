/*
 * Suspends while c2cMessageRepository.completeOrderByBuddy handles orderId, then returns its
 * ApiResponse to the caller unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.ApiResponse

suspend fun C2CMessageViewModel.completeOrderByBuddyRequest(orderId: String): ApiResponse<Any> {
    return c2cMessageRepository.completeOrderByBuddy(orderId)
}
