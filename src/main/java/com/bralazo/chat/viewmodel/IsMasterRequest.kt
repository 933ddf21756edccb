/*
 * Extends ConversationViewModel with a suspending isMaster query that passes uid to
 * conversationRepository and returns its ApiResponse as received.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.ApiResponse

/**
 * 查询 isMaster 接口
 */
suspend fun ConversationViewModel.isMasterRequest(uid:String): ApiResponse<IsMasterBean> {
    return conversationRepository.isMaster(uid)
}
