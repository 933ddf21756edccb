package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

/**
 * 忽略错误
 */
internal fun ConversationViewModel.onSystemMessageError(e: ApiException) {

}
