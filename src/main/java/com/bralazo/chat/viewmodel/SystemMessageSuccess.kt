package com.bralazo.chat.viewmodel

/**
 * 请求成功，结果不做处理
 */
internal fun ConversationViewModel.onSystemMessageSuccess(value: Any) {

}
