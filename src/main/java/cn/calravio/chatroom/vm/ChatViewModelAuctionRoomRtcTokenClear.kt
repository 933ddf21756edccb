package cn.calravio.chatroom.vm

internal class RoomRtcTokenClear(
    private val version: Long,
    private val auction: ChatViewModelAuction
) {
    /**
     * A stale version leaves the key in place for the newer request.
     */
    suspend operator fun invoke() {
        // Only the latest request may clear the pending request key
        if (version == auction.rtcTokenRequestVersion) auction.rtcTokenRequestKey = null
    }
}
