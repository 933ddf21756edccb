/*
 * Publishes a failed activity game agreement request to its observable field.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/** 活动游戏协议失败处理 */
fun ChatViewModel.handleActivityGameAgreementError(e: ApiException) {
    getActivityGameAgreementError.value = e
}
