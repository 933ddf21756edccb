package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.utils.AccountSessionManager

private suspend fun ChatViewModel2.roomRtcTokenSuccess(
    token: RoomToken,
    id: Long,
    ownerStreamKey: Pair<Long, String>,
    requestVersion: Long,
    accountSnapshot: AccountSessionManager.Snapshot
) {
    // The token is published only if roomRtcTokenIsCurrent accepts this version and account
    // snapshot.
    if (roomRtcTokenIsCurrent(requestVersion, accountSnapshot)) {
        // Only the String half of ownerStreamKey is kept.
        roomRtcToken.value = token.copy(rtcOwnerId = id, rtcRoomId = ownerStreamKey.second, rtcRequestId = requestVersion)
    }
}
