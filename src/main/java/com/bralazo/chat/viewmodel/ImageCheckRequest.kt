/*
 * Suspends on the view model's repository image check with the given map, returning its
 * ApiResponse unchanged.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.ApiResponse

suspend fun imageCheckRequest( model :ConversationViewModel,  map: HashMap<String, Any>): ApiResponse<ImageCheckDTO> {
    return model.conversationRepository.imageCheck(map)
}
