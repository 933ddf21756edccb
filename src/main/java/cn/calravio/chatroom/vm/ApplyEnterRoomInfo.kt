/*
 * Publishes an enter-room result to enterRoom only when roomGeneration equals micRoomGeneration
 * and the account snapshot is still current for the present uid; otherwise the result is silently
 * dropped.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

import kotlin.Pair

internal fun ChatViewModel2.applyEnterRoomInfo(
    info: InRoomInfo,
    roomGeneration: Long,
    snapshot: AccountSessionManager.Snapshot,
    micVersion: Long,
    micRequest: Pair<Long, Long>,
) {
    // The account check only runs once the room generation still matches.
    if (roomGeneration == micRoomGeneration &&
        AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
    ) {
        // These are set before publishing, so observers receive info with them already filled.
        info.rtcMicVersion = micVersion
        info.rtcMicRequestId = micRequest.first
        enterRoom.value = info
    }
}
