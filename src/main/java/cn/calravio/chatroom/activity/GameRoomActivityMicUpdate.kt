/*
 * Applies an incoming mic-seat list to GameRoomActivity, but only while the activity is alive and
 * its RTC delegate is still current for rtcOwner. An invalid list schedules a reconcile and stops.
 * Otherwise the list is copied. While the activity is in the background, the copy is also used to
 * find the user's own seat, adjust the local mic checkbox, raise or lower the user and open or
 * close the mic through the delegate, and record a trace. After that, the copy is given to the
 * chat view model and posted on EventBus in every case.
 */
package cn.calravio.chatroom.activity

import android.view.View

import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.common.extension.value
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

import org.greenrobot.eventbus.EventBus

internal class GameRoomActivityMicUpdate(
    private val roomActivity: GameRoomActivity,
    private val rtcOwner: Long,
    private val incomingMicList: List<MikePosDetail>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Runs the whole update synchronously and returns Unit, so the coroutine never suspends here.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        invokeSuspend()
        return Unit
    }

    fun invokeSuspend() {
        var roomModeMicOwner = true
        if (roomActivity.isFinishing || roomActivity.isDestroyed) return
        val rtcDelegate = roomActivity.agoraServiceDelegate
        // A missing delegate or one bound to a different owner makes the whole call do nothing, so
        // updates from an older RTC session are ignored.
        if (rtcDelegate == null || !rtcDelegate.isCurrent(rtcOwner)) {
            roomModeMicOwner = false
        }
        if (roomModeMicOwner) {
            // Nothing is published for an invalid list; the reconcile that gets scheduled is left
            // to supply a valid snapshot instead.
            if (!roomActivity.isValidRoomModeMicList(incomingMicList)) {
                roomActivity.scheduleRoomModeMicReconcile()
                return
            }
            try {
                // Each entry is replaced by its copy(), and null entries stay null. A null list
                // becomes an empty mutable list, so a snapshot is still published.
                val micList = incomingMicList?.mapTo(ArrayList(10)) { mike ->
                    mike?.copy()
                }?.toMutableList() ?: mutableListOf()

                // Mic state is only decided here while the activity is not in the foreground.
                if (!roomActivity.isForeground) {
                    val traceContext = RtcTraceReporter.newTrace("background_mic_snapshot", roomActivity.roomId, "4")
                    val it = micList.iterator()
                    var isOnMic = false
                    // The previous seat is kept before mikePosDetail is cleared, so a seat change
                    // can be detected below.
                    roomActivity.oldMikePosDetail = roomActivity.mikePosDetail
                    roomActivity.mikePosDetail = null
                    var stageIncome = 0

                    val uid = UserUtils.getUserInfo().uid

                    while (it.hasNext()) {
                        val mikePosDetail = it.next()
                        // A blank uid never matches any entry, so the user is treated as off mic.
                        // If several entries match, the last one wins.
                        if (!uid.isBlank()) {
                            if (mikePosDetail?.uid == uid) {
                                isOnMic = true
                                roomActivity.mikePosDetail = mikePosDetail
                            }
                        }
                        if (mikePosDetail?.mikePos == "7") {
                            try {
                                stageIncome = value(mikePosDetail?.income?.toInt())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The activity is checked again after the loop because it may have finished in
                    // the meantime.
                    if (roomActivity.isFinishing || roomActivity.isDestroyed) return
                    val rtcDelegate2 = roomActivity.agoraServiceDelegate
                    if (rtcDelegate2 == null || !rtcDelegate2.isCurrent()) return
                    RtcTraceReporter.withTrace(traceContext) {
                        val beforeChecked = roomActivity.binding?.cbLocalMic?.isChecked() ?: false
                        if (isOnMic) {
                            roomActivity.micControlsVisible = true
                            roomActivity.binding?.btnFind?.setVisibility(View.GONE)
                            roomActivity.mikePosDetail?.mikePos?.let { roomActivity.mikePos = it }
                            // Moving seats unchecks the mic. For example, old seat "2" and new
                            // seat "3" leave cbLocalMic unchecked even if it was checked before.
                            if (roomActivity.oldMikePosDetail != null && roomActivity.mikePosDetail != null && roomActivity.mikePosDetail?.mikePos != roomActivity.oldMikePosDetail?.mikePos) {
                                roomActivity.binding?.cbLocalMic?.setChecked(false)
                            }
                            // A seat marked isMute also forces the checkbox off.
                            if (roomActivity.binding?.cbLocalMic?.isChecked() ?: false) {
                                if (roomActivity.mikePosDetail?.isMute == true) {
                                    roomActivity.binding?.cbLocalMic?.setChecked(false)
                                }
                            }
                        } else {
                            roomActivity.mikePos = ""
                            roomActivity.binding?.cbLocalMic?.setChecked(false)
                            roomActivity.micControlsVisible = false
                            roomActivity.binding?.btnFind?.setVisibility(View.VISIBLE)
                        }

                        val micChecked = roomActivity.binding?.cbLocalMic?.isChecked() ?: false
                        val sdkBanned = roomActivity.mikePosDetail?.isMute ?: false
                        // Example: on mic, checked and not muted gives true. toOpen below still
                        // needs canspeak and no Sud speech block.
                        val desiredSpeaking = isOnMic && micChecked && !sdkBanned
                        RtcTraceReporter.record(
                            "mic_decision",
                            mapOf(
                                "on_mic" to isOnMic,
                                "checked_before" to beforeChecked,
                                "checked_after" to micChecked,
                                "old_position" to roomActivity.oldMikePosDetail?.mikePos,
                                "position" to roomActivity.mikePosDetail?.mikePos,
                                "target_publish" to desiredSpeaking,
                                "floating" to LiveRoomHolder.getInstance().isFloating()
                            )
                        )

                        val toOpen = desiredSpeaking && roomActivity.canspeak && !roomActivity.isSudSpeechMicOpeningBlocked()

                        // Raising or lowering depends only on having a seat, while opening depends
                        // on toOpen, so a seated user can be raised with the mic closed.
                        if (isOnMic) {
                            roomActivity.agoraServiceDelegate?.upperMic()
                        } else {
                            roomActivity.agoraServiceDelegate?.lowerMic()
                        }
                        if (toOpen) {
                            roomActivity.agoraServiceDelegate?.openMic()
                        } else {
                            roomActivity.agoraServiceDelegate?.closeMic()
                        }
                        roomActivity.reportSudMicrophoneStateIfNeeded(toOpen)
                        // isOldAtMic stores whether the mic was opened, not whether the user holds
                        // a seat.
                        roomActivity.isOldAtMic = toOpen
                    }
                }

                for (obj in micList) {
                    if (obj?.mikePos != "7") continue
                    try {
                        value(obj?.income?.toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Runs in the foreground and background alike, tagged with the view model's
                // current micSnapshotVersion.
                roomActivity.chatViewModel.updateMicSnapshot(micList, true, roomActivity.chatViewModel.micSnapshotVersion)
                EventBus.getDefault().post(MikePosDetailEvent(micList))
            } catch (e: Exception) {
            }
        }
    }
}
