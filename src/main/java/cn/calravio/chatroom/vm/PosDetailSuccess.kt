/*
 * Passes a refreshed mic position result on only while it still matches the latest request
 * version, snapshot version and account session, then stores its mikePosDetail in the view model.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

/** 刷新麦位 [InRoomInfo] success */
internal class PosDetailSuccess(
    private val micRequest: Pair<Long, Long>,
    private val model: ChatViewModel2,
    private val micVersion: Long,
    private val snapshot: AccountSessionManager.Snapshot,
    private val success: ((InRoomInfo) -> Unit)?
) {
    operator fun invoke(it: InRoomInfo) {
        // Stale responses are dropped: if micRequest.first is 3 but model.micRequestVersion has
        // moved to 4, nothing is delivered or stored.
        if (
            micRequest.first != model.micRequestVersion ||
            micVersion != model.micSnapshotVersion ||
            !AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
        ) return
        success?.invoke(it)
        // Checked again after success runs, so if that callback changed micRequestVersion, this
        // older mikePosDetail is not written over the newer state.
        if (micRequest.first == model.micRequestVersion) {
            model.updateMicSnapshot(it.mikePosDetail, false, micVersion)
        }
    }
}
