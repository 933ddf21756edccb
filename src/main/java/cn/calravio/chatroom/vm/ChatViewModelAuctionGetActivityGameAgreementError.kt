/*
 * Stores the given ApiException in getActivityGameAgreementError, replacing its previous value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatViewModelAuction.getActivityGameAgreementError(e: ApiException) {
    getActivityGameAgreementError.value = e
}
