package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager

/**
 * Reports RTC token failures on roomRtcApiError, kept apart from apiError.
 */
fun ChatViewModelAuction.roomRtcTokenError(e: ApiException, version: Long, account: AccountSessionManager.Snapshot) {
    // Errors from an outdated request or another account are dropped
    if (roomRtcTokenIsCurrent(version, account)) roomRtcApiError.value = e
}
