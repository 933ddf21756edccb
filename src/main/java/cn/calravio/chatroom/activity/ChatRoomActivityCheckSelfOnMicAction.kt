/*
 * Works out whether the current user sits on a chat-room seat and aligns the seat state, the
 * bottom bar's mic checkbox and audio publishing with that result. The previous mikePosDetail is
 * kept in oldMikePosDetail to detect a seat change before the seat list is scanned. When
 * AppSwitchConfig.isMuterLog is on, an actionUpperMicJson object is created if missing and
 * receives the form and the chosen action. Off mic always closes the mic. On mic with form 10 or
 * above, an unchanged target returns early.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject

internal class ChatRoomActivityCheckSelfOnMicAction(
    private val room: ChatRoomActivity,
    private val form: Int,
) : () -> Unit {
    override fun invoke() {
        val bottomSnapshot = room.bottomLayout
        val checkedBefore = bottomSnapshot?.cbLocMicChecked == true
        room.oldMikePosDetail = room.mikePosDetail
        room.mikePosDetail = null
        var isOnMic = false
        val myUid = UserUtils.getUserInfo().uid
        room.maiWeiList?.forEach {
            // A blank uid never matches. If the uid sits on several seats, the last match wins.
            if (myUid.isNotBlank() && it.content?.uid == myUid) {
                isOnMic = true
                room.mikePosDetail = it.content
            }
        }
        if (isOnMic) {
            room.bottomLayout?.setOnMic()
            room.mikePosDetail?.mikePos?.let { position ->
                room.mikePos = position
            }
            if (room.oldMikePosDetail != null && room.mikePosDetail != null) {
                // A changed seat unchecks the mic, so targetPublish is false right after moving.
                if (room.mikePosDetail?.mikePos.equals(room.oldMikePosDetail?.mikePos).not()) {
                    room.bottomLayout?.cbLocMicChecked = false
                }
            }
            if (room.bottomLayout?.cbLocMicChecked == true && room.mikePosDetail?.isMute == true) {
                room.bottomLayout?.cbLocMicChecked = false
            }
        } else {
            // The checkbox is not cleared here, but targetPublish is still false because it
            // requires being on mic.
            room.mikePos = ""
            room.bottomLayout?.setDownMic()
        }
        val micChecked = room.bottomLayout?.cbLocMicChecked == true
        val currentMuted = room.mikePosDetail?.isMute == true
        val targetPublish = isOnMic && micChecked && !currentMuted
        RtcTraceReporter.record(
            "mic_decision",
            mapOf(
                "on_mic" to isOnMic,
                "checked_before" to checkedBefore,
                "checked_after" to micChecked,
                "old_position" to room.oldMikePosDetail?.mikePos,
                "position" to room.mikePosDetail?.mikePos,
                "target_publish" to targetPublish,
                "floating_reentry" to room.isReEnterFloat,
            )
        )
        if (room.actionUpperMicJson == null && AppSwitchConfig.isMuterLog) {
            room.actionUpperMicJson = JSONObject()
        }
        // With isMuterLog off and no existing object, these null-safe puts do nothing.
        room.actionUpperMicJson?.put("form", form)
        if (!isOnMic || form < 10) {
            room.uporLowerMic(isOnMic,null,form)
        }
        LiveRoomHolder.setIsSeffOnMic(isOnMic, room.mikePosDetail?.mikePos)
        if (isOnMic) {
            // Returns before any delegate call but still stores the target. Example: form 11 with
            // target false and isOldAtMic false exits here.
            if (form >= 10 && targetPublish == room.isOldAtMic) {
                room.isOldAtMic = targetPublish
                return
            }
            if (targetPublish) {
                room.actionUpperMicJson?.put("action","openMic")
                room.agoraServiceDelegate?.openMic(room.actionUpperMicJson, form == 2)
            } else {
                room.actionUpperMicJson?.put("action","closeMic")
                room.agoraServiceDelegate?.closeMic(room.actionUpperMicJson)
            }
        } else {
            room.actionUpperMicJson?.put("action","closeMic")
            room.agoraServiceDelegate?.closeMic(room.actionUpperMicJson)
        }
        room.isOldAtMic = targetPublish
    }
}
