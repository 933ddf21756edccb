/*
 * Stores an ApiException from the agreement request in getActivityGameAgreementError on
 * ChatViewModel2.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel2.getActivityGameAgreementFailure(error: ApiException) {
    getActivityGameAgreementError.value = error
}
