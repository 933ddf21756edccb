/*
 * Stores an ApiException in the view model's getActivityGameAgreementError holder, overwriting any
 * earlier value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Marked suspend although nothing inside suspends, so callers still need a coroutine.
 */
internal suspend fun ChatGameViewModel.onActivityGameAgreementError(e: ApiException) {
    getActivityGameAgreementError.value = e
}
