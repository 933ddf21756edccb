/*
 * Hands a position-detail response to the caller only while it is still current, then stores its
 * mikePosDetail as the view model's mic snapshot under the captured micVersion.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

internal class ChatViewModelPosDetailSuccess(
    private val model: ChatViewModel,
    private val micRequest: Pair<Long, Long>,
    private val micVersion: Long,
    private val snapshot: AccountSessionManager.Snapshot,
    private val success: ((InRoomInfo) -> Unit)?
) {
    operator fun invoke(response: InRoomInfo) {
        // Drop stale responses: a newer request, a newer mic snapshot or a changed account
        if (micRequest.first != model.micRequestVersion || micVersion != model.micSnapshotVersion ||
            !AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
        ) return
        success?.invoke(response)
        // Checked again because the success callback runs first; if micRequestVersion changes
        // during that callback, the snapshot is not written.
        if (micRequest.first == model.micRequestVersion) {
            model.updateMicSnapshot(response.mikePosDetail, false, micVersion)
        }
    }
}
