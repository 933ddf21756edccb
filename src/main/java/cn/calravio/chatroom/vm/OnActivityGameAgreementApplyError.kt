/*
 * Publishes a failed apply call's ApiException by assigning it to
 * getActivityGameAgreementApplyError's value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModel.onActivityGameAgreementApplyError(e: ApiException) {
    getActivityGameAgreementApplyError.value = e
}
