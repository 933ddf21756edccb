/*
 * Stores the ApiException in apiError without invoking any callback or touching other state.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel.rechargeFirstError(e: ApiException) {
    apiError.value = e
}
