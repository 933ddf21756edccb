package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

/**
 * All constructor values are captured when the request is built and checked or stamped when the
 * response arrives.
 */
internal class EnterRoomOnSuccess(
    private val roomGeneration: Long,
    private val model: ChatViewModel,
    private val snapshot: AccountSessionManager.Snapshot,
    private val micVersion: Long,
    private val micRequest: Pair<Long, Long>
) : suspend (InRoomInfo) -> Unit {
    override suspend operator fun invoke(info: InRoomInfo) {
        // Only publish the result if the room and account are still the ones the request was made for
        if (roomGeneration == model.micRoomGeneration &&
            AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
        ) {
            // Stamped before publishing so observers receive the mic fields with info; only
            // micRequest.first is used.
            info.rtcMicVersion = micVersion
            info.rtcMicRequestId = micRequest.first
            model.enterRoom.value = info
        }
    }
}
