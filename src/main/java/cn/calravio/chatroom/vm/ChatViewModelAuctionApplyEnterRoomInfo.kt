/*
 * Stamps an enter-room result with mic version data and publishes it, unless the room generation
 * or account session changed after the request began.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

/**
 * 应用进房返回的麦位版本信息并通知 UI 层。
 */
private fun ChatViewModelAuction.applyEnterRoomInfo(
    info: InRoomInfo,
    roomGeneration: Long,
    snapshot: AccountSessionManager.Snapshot,
    micVersion: Long,
    micRequest: Pair<Long, Long>,
) {
    // 房间或账号已变更时丢弃该结果
    if (
        roomGeneration != micRoomGeneration
        || !AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
    ) {
        return
    }
    info.rtcMicVersion = micVersion
    info.rtcMicRequestId = micRequest.first
    // Publishing comes last, so the published info already carries both mic fields.
    enterRoom.value = info
}
