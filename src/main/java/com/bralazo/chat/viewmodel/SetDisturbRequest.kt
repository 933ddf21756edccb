/*
 * Extends ConversationViewModel with a suspending do-not-disturb request that sends the map to
 * conversationRepository and returns its ApiResponse of Any.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.ApiResponse

import java.util.HashMap

/**
 * 设置免打扰接口
 */
suspend fun ConversationViewModel.setDisturbRequest(map: HashMap<String, Any>): ApiResponse<Any> {
    return conversationRepository.setDisturb(map)
}
