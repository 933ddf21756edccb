/*
 * Applies a mic-seat list received for an RTC owner to the chat room activity. The list is dropped
 * if the activity is finishing or the owner is no longer current, and an invalid list schedules a
 * reconcile instead. In the background, the user's own seat is looked up and the local mic is
 * opened or closed directly, with the decision recorded in an RTC trace. The list is then copied
 * into the view model and posted on EventBus, unless the second round of checks in the background
 * branch has already returned.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import org.greenrobot.eventbus.EventBus

internal suspend fun ChatRoomActivity.applyIncomingMicList(
    rtcOwner: Long,
    incomingMicList: List<MikePosDetail>?,
) {
    if (isFinishing || isDestroyed) return
    val delegate = agoraServiceDelegate ?: return
    // Lists tagged with an owner that the delegate no longer reports as current are ignored.
    if (!delegate.isCurrent(rtcOwner)) return
    if (!isValidRoomModeMicList(incomingMicList)) {
        scheduleRoomModeMicReconcile()
        return
    }
    // While in background the local mic state is reconciled here directly.
    if (!isForeground) {
        val trace = RtcTraceReporter.newTrace(
            "background_mic_snapshot",
            roomId,
            "4",
        )
        // A null list becomes empty, so the user counts as off mic.
        val upperMikeList = incomingMicList?.toList().orEmpty()
        val selfUid = UserUtils.getUserInfo().uid
        var localSeat: MikePosDetail? = null
        var localOnMic = false
        for (seat in upperMikeList) {
            // A blank own uid never matches, so the user stays off mic; null entries fail the
            // match through the safe call.
            if (selfUid.isNotBlank() && seat?.uid == selfUid) {
                localSeat = seat
                localOnMic = true
                break
            }
        }
        // The previous seat is kept so a change of mikePos can be detected below.
        oldMikePosDetail = mikePosDetail
        mikePosDetail = localSeat
        // Returning here also skips the view-model update and event at the end of the function.
        if (isFinishing || isDestroyed) return
        val foregroundDelegate = agoraServiceDelegate ?: return
        if (!foregroundDelegate.isCurrent()) return
        RtcTraceReporter.withTrace(trace) {
            val beforeSettings = bottomLayout?.cbLocMicChecked == true

            if (localOnMic) {
                bottomLayout?.setOnMic()
                mikePos = mikePosDetail?.mikePos ?: ""
                // The user moved to another seat: release the local mic checkbox.
                if (oldMikePosDetail != null && mikePosDetail != null) {
                    if (!mikePosDetail?.mikePos.equals(oldMikePosDetail?.mikePos)) {
                        bottomLayout?.cbLocMicChecked = false
                    }
                }
                // A muted seat cannot keep the local mic checked.
                if (bottomLayout?.cbLocMicChecked == true && mikePosDetail?.isMute == true) {
                    bottomLayout?.cbLocMicChecked = false
                }
            } else {
                mikePos = ""
                bottomLayout?.setDownMic()
            }
            val afterSettings = bottomLayout?.cbLocMicChecked == true
            val confirmedMute = mikePosDetail?.isMute == true
            // Example: on mic, checked and not muted gives true; the same with isMute true gives
            // false, so closeMic runs.
            val shouldOpenMic = localOnMic && afterSettings && !confirmedMute
            RtcTraceReporter.record(
                "mic_decision",
                mapOf(
                    "on_mic" to localOnMic,
                    "checked_before" to beforeSettings,
                    "checked_after" to afterSettings,
                    "old_position" to oldMikePosDetail?.mikePos,
                    "position" to mikePosDetail?.mikePos,
                    "target_publish" to shouldOpenMic,
                    "floating" to LiveRoomHolder.getInstance().isFloating,
                ),
            )
            // If actionUpperMicJson is null, the puts are skipped but null is still passed on.
            actionUpperMicJson?.put("form1", "onMicUpdate")
            uporLowerMic(localOnMic, actionUpperMicJson, 4)
            if (shouldOpenMic) {
                actionUpperMicJson?.put("action", "openMic")
                agoraServiceDelegate?.openMic(actionUpperMicJson)
            } else {
                actionUpperMicJson?.put("action", "closeMic")
                agoraServiceDelegate?.closeMic(actionUpperMicJson)
            }
            // isOldAtMic records whether the mic was opened, not only whether the user holds a
            // seat.
            isOldAtMic = shouldOpenMic
        }
    }
    // A null list becomes an empty mutable list; each entry goes through copy(), and null entries
    // stay null.
    val upperMikeListJ = incomingMicList
        ?.map { it?.copy() }
        .orEmpty()
        .toMutableList()
    // The same list instance is handed to both the view model and the event.
    chatViewModel.updateMicSnapshot(upperMikeListJ, true, chatViewModel.micSnapshotVersion)
    EventBus.getDefault().post(MikePosDetailEvent(upperMikeListJ))
}
