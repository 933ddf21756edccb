/*
 * Stores an ApiException from the apply request in getActivityGameAgreementApplyError on
 * ChatViewModel2.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatViewModel2.getActivityGameAgreementApplyFailure(error: ApiException) {
    getActivityGameAgreementApplyError.value = error
}
