/*
 * Records an activity game agreement apply failure by setting it as the current value of
 * getActivityGameAgreementApplyError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModelAuction.handleActivityGameAgreementApplyError(e: ApiException) {
    getActivityGameAgreementApplyError.value = e
}
