/*
 * Stores the agreement-apply ApiException in the view model's error holder for observers.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * 发布观察
 */
suspend fun ChatGameViewModel.publishActivityGameAgreementApplyError(
    e: ApiException,
) {
    this.getActivityGameAgreementApplyError.value = e
}
