/*
 * Stores the given ApiException as the view model's roomVipInfoError value, replacing any earlier
 * error.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatGameViewModel.roomVipInfoErrorHandler(e: ApiException){
    roomVipInfoError.value = e
}
