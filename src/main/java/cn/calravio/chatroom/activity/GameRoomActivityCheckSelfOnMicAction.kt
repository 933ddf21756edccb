/*
 * Re-evaluates whether the current user holds a game-room seat and drives the seat UI, the game
 * session's mic seat and audio publishing from that result. It first moves mikePosDetail into
 * oldMikePosDetail, then scans maiWeiList for the user's uid and updates micControlsVisible,
 * btnFind and cbLocalMic. The mic target is further held back while isSudSpeechMicOpeningBlocked
 * returns true. That gated value is what the agora delegate, the SUD microphone report and
 * isOldAtMic receive. On mic with form 10 or above, uporLowerMic is skipped, and audio changes
 * only when the gated target differs from isOldAtMic.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils

/**
 * [GameRoomActivity.checkSelfOnMic] 中的上麦检查回调。
 *
 * @param activity 所属的 [GameRoomActivity]。
 * @param form 触发来源。
 */
internal class GameRoomActivityCheckSelfOnMicAction(
    private val activity: GameRoomActivity,
    private val form: Int,
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        // Read before any change and reported as checked_before. The on-mic branch declares its
        // own isChecked, which does not replace this value.
        val isChecked = binding?.cbLocalMic?.isChecked ?: false
        activity.oldMikePosDetail = activity.mikePosDetail
        activity.mikePosDetail = null
        val uid = UserUtils.getUserInfo().uid
        var mIsMine = false
        activity.maiWeiList.let { maiWeiEntities ->
            maiWeiEntities?.forEach { maiWeiEntity ->
                if (!uid.isNullOrBlank()) {
                    // With a null or blank uid nothing matches. If the uid sits on several seats,
                    // the last match wins.
                    if (maiWeiEntity.content?.uid == uid) {
                        activity.mikePosDetail = maiWeiEntity.content
                        mIsMine = true
                    }
                }
            }
        }
        if (mIsMine) {
            // 在麦位
            activity.micControlsVisible = true
            activity.binding?.btnFind?.visibility = View.GONE
            activity.mikePosDetail?.mikePos?.let { mikePosDetailMikePos ->
                activity.mikePos = mikePosDetailMikePos
            }
            if (activity.oldMikePosDetail != null && activity.mikePosDetail != null) {
                // A seat change unchecks the local mic, so the target computed below is false
                // right after moving.
                if (!activity.mikePosDetail?.mikePos.equals(activity.oldMikePosDetail?.mikePos)) {
                    activity.binding?.cbLocalMic?.isChecked = false
                }
            }
            var isChecked = activity.binding?.cbLocalMic?.isChecked ?: false
            if (isChecked) {
                if (activity.mikePosDetail?.isMute == true) {
                    activity.binding?.cbLocalMic?.isChecked = false
                }
            }
        } else {
            activity.mikePos = ""
            activity.binding?.cbLocalMic?.isChecked = false
            activity.micControlsVisible = false
            activity.binding?.btnFind?.visibility = View.VISIBLE
        }
        // This runs only for the QULEBAN vendor. The session's mic seat is refreshed, and the
        // safe-area update is posted to gameContainer so it runs later on the UI thread.
        if (activity.activeGameVendor == GameRoomActivity.GameVendor.QULEBAN) {
            activity.qulebanSession?.micSeat = activity.currentQulebanMicSeat()
            activity.binding?.gameContainer?.post { activity.updateSudGameSafeArea() }
        }
        val currentMicChecked = activity.binding?.cbLocalMic?.isChecked ?: false
        val micMuted = activity.mikePosDetail?.isMute ?: false
        val targetAtMic =
            mIsMine && currentMicChecked && !micMuted
        RtcTraceReporter.record(
            operation = "mic_decision",
            fields = mapOf(
                "on_mic" to mIsMine,
                "checked_before" to isChecked,
                "checked_after" to currentMicChecked,
                "old_position" to activity.oldMikePosDetail?.mikePos,
                "position" to activity.mikePosDetail?.mikePos,
                "target_publish" to targetAtMic,
                "floating_reentry" to activity.isReEnterFloat,
            ),
        )
        // Example: on mic, checked and unmuted gives targetAtMic true. A blocked speech mic still
        // turns agoraTargetAtMic false, so the mic is closed or left closed.
        val agoraTargetAtMic = targetAtMic && !activity.isSudSpeechMicOpeningBlocked()
        RtcTraceReporter.record(
            operation = "game_publish_decision",
            fields = mapOf("target_publish" to agoraTargetAtMic),
        )
        if (!mIsMine || form < 10) {
            activity.uporLowerMic(
                mIsMine,
                seatNo = null,
                form = form,
            )
        }
        LiveRoomHolder.setIsSeffOnMic(mIsMine, activity.mikePosDetail?.mikePos)
        // With form 10 or more while on mic, the delegate is called only when the gated target
        // differs from isOldAtMic.
        if (!mIsMine || form < 10 || agoraTargetAtMic != activity.isOldAtMic) {
            if (agoraTargetAtMic) {
                // userInitiated is true only for form 2.
                val unmuteAudio = form == 2
                activity.agoraServiceDelegate?.openMic(userInitiated = unmuteAudio)
            } else {
                activity.agoraServiceDelegate?.closeMic()
            }
        }
        // Called on every pass with the gated target, whether or not the delegate was called.
        activity.reportSudMicrophoneStateIfNeeded(agoraTargetAtMic)
        activity.isOldAtMic = agoraTargetAtMic
    }
}
