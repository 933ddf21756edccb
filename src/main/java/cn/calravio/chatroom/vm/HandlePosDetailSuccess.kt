/*
 * Passes a fetched InRoomInfo on only while the request and snapshot versions still match the
 * auction's and the account session is still current, then stores its mikePosDetail.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

internal fun handlePosDetailSuccess(
    micRequest: Pair<Long, Long>,
    auction: ChatViewModelAuction,
    micVersion: Long,
    snapshot: AccountSessionManager.Snapshot,
    success: ((InRoomInfo) -> Unit)?,
    info: InRoomInfo
) {
    // Drops stale responses: a reply tagged with request version 3 is ignored once the auction
    // holds version 4.
    if (micRequest.first != auction.micRequestVersion || micVersion != auction.micSnapshotVersion) return
    if (!AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())) return
    success?.invoke(info)
    if (micRequest.first == auction.micRequestVersion) {
        auction.updateMicSnapshot(info.mikePosDetail, false, micVersion)
    }
}
