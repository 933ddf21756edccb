package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager

private suspend fun ChatViewModel2.roomRtcTokenError(
    e: ApiException,
    requestVersion: Long,
    accountSnapshot: AccountSessionManager.Snapshot
) {
    // Errors from a request that fails roomRtcTokenIsCurrent are dropped rather than published.
    if (roomRtcTokenIsCurrent(requestVersion, accountSnapshot)) {
        roomRtcApiError.value = e
    }
}
