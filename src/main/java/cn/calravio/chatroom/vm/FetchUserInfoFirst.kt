/*
 * Suspends on the two-argument chatRes.getUserInfo and returns its ApiResponse as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.fetchUserInfoFirst(map: String, guizu: String): ApiResponse<UserInfo> {
    return chatRes.getUserInfo(map,guizu)
}
