/*
 * Suspends while c2cMessageRepository.follow handles taUid, then returns its ApiResponse to the
 * caller unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.ApiResponse

suspend fun C2CMessageViewModel.followRequest(taUid: String): ApiResponse<Any> {
    return c2cMessageRepository.follow(taUid)
}
