/*
 * Suspends on the one-argument chatRes.getUserInfo, passing only map, and returns its ApiResponse.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

suspend fun ChatViewModel.fetchUserInfoSecond(map: String): ApiResponse<UserInfo> {
    return chatRes.getUserInfo(map)
}
