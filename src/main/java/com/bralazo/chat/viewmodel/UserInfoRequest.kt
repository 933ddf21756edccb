/*
 * Suspends while the view model's repository fetches user info for uid, returning its ApiResponse
 * unchanged.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

suspend fun userInfoRequest( model :ConversationViewModel,  uid: String): ApiResponse<UserInfo> {
    return model.conversationRepository.getUserInfo(uid)
}
