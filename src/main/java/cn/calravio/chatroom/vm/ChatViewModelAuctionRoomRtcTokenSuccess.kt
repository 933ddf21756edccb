package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.utils.AccountSessionManager

internal class RoomRtcTokenSuccess(
    private val auction: ChatViewModelAuction,
    private val ownerId: Long,
    private val requestKey: Pair<Long, String>,
    private val version: Long,
    private val account: AccountSessionManager.Snapshot
) {
    suspend operator fun invoke(token: RoomToken) {
        // Drop responses of outdated requests or of another account session
        if (auction.roomRtcTokenIsCurrent(version, account)) {
            // The stored token's rtcOwnerId, rtcRoomId and rtcRequestId come from this request's owner
            // id, key and version, not from the response.
            auction.roomRtcToken.value = token.copy(rtcOwnerId = ownerId, rtcRoomId = requestKey.second, rtcRequestId = version)
        }
    }
}
