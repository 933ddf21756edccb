/*
 * Suspends on the view model's repository online-status lookup with the given map, returning its
 * ApiResponse unchanged.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.ApiResponse

suspend fun usersOnLineStatusRequest( model:ConversationViewModel,  maps: HashMap<String, Any>): ApiResponse<UserOnLineBean> {
    return model.conversationRepository.getUsersOnLineStatus(maps)
}
