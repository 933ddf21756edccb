/*
 * Decides whether the current user holds a seat in the V2 distribution orders room and updates the
 * seat UI, operating rights and RTC actions to match. After moving mikePosDetail into
 * oldMikePosDetail and scanning maiWeiList, it sets the mic controls, roomOperating and the muBtn
 * find button. It then derives targetPublish from the seat, checkBox2 and the seat's mute flag.
 * RTC work goes through the activity's rtc methods with form passed as a string. On mic with form
 * 10 or above, no upper-mic or open/close call is made at all.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils

internal class DistributionOrdersRoomActivityV2CheckSelfOnMicAction(
    private val activity: DistributionOrdersRoomActivityV2,
    private val form: Int,
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        val checkBefore = binding?.checkBox2?.isChecked ?: false
        activity.oldMikePosDetail = activity.mikePosDetail
        activity.mikePosDetail = null
        val mySelfUid = UserUtils.userInfo.uid

        var isOnMic = false
        activity.maiWeiList?.forEach {
            if (mySelfUid.isNotBlank() && it.content?.uid == mySelfUid) {
                isOnMic = true
                activity.mikePosDetail = it.content
            }
        }
        val canOperate: Boolean
        if (isOnMic) {
            activity.setMicControlsVisible(true)
            // Both conditions must hold: LiveRoomHolder must report the seat as the V2 preside
            // seat, and the user must be a manager. If either is false, the result is false.
            canOperate = LiveRoomHolder.isV2PresideMic(activity.mikePosDetail?.mikePos) && activity.isMananger()
            activity.roomOperating(canOperate)
            
            activity.mikePosDetail?.mikePos?.let { activity.setMikePos(it) }
            if (activity.oldMikePosDetail != null && activity.mikePosDetail != null) {
                // Moving seats clears checkBox2, so targetPublish is false right after the move.
                if (activity.mikePosDetail?.mikePos != activity.oldMikePosDetail?.mikePos) {
                    activity.binding?.checkBox2?.isChecked = false
                }
            }
            
            if (activity.binding?.checkBox2?.isChecked == true) {
                if (activity.mikePosDetail?.isMute == true) {
                    activity.binding?.checkBox2?.isChecked = false
                }
            }
        } else {
            // Off mic, the box is cleared and operating rights are revoked, so targetPublish is
            // false.
            activity.setMikePos("")
            activity.binding?.checkBox2?.isChecked = false
            activity.setMicControlsVisible(false)
            canOperate = false
            activity.roomOperating(false)
        }

        activity.binding?.muBtn?.setMicFindBtn(null, null, isOnMic, canOperate, activity.mikePosDetail?.mikePos)
        val checkNow = activity.binding?.checkBox2?.isChecked ?: false
        val selfMicMuted = activity.mikePosDetail?.isMute ?: false
        val targetPublish = isOnMic && checkNow && !selfMicMuted
        RtcTraceReporter.record(
            "mic_decision",
            mapOf(
                "on_mic" to isOnMic,
                "checked_before" to checkBefore,
                "checked_after" to checkNow,
                "old_position" to activity.oldMikePosDetail?.mikePos,
                "position" to activity.mikePosDetail?.mikePos,
                "target_publish" to targetPublish,
                "floating_reentry" to activity.isReEnterFloat
            )
        )

        // Off mic always lowers, whatever the form. On mic, only forms below 10 raise.
        if (!isOnMic) {
            activity.rtcLowerMic(form.toString())
        } else if (form < 10) {
            activity.rtcUpperMic(form.toString())
        }
        LiveRoomHolder.setIsSeffOnMic(isOnMic, activity.mikePosDetail?.mikePos)
        // Example: form 1, on mic, box checked and seat unmuted calls rtcOpenMic. Form 10 on mic
        // makes no call here.
        if (!isOnMic || form < 10) {
            if (targetPublish) {
                activity.rtcOpenMic(form.toString())
            } else {
                activity.rtcCloseMic(form.toString())
            }
        }
        // Written on every pass, but this action never compares against it.
        activity.isOldAtMic = targetPublish
    }
}
