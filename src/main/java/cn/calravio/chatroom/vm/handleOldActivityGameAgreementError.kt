/*
 * Records the ApiException in getActivityGameAgreementError, replacing any value held there
 * before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModelAuction.handleOldActivityGameAgreementError(e: ApiException) {
    getActivityGameAgreementError.value = e
}
