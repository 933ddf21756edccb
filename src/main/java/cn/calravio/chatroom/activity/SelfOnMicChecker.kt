/*
 * Works out whether the current user holds a seat in the activity's maiWeiList and brings the mic
 * UI, seat state and audio publishing in line with that. It keeps the previous seat as
 * oldMikePosDetail, rescans for the user's uid, and reports the result to LiveRoomHolder. Then it
 * toggles the mic controls and the second check box. The final box state and the seat's mute flag
 * decide whether audio is published. The decision is traced before the seat and mute actions run,
 * and isOldAtMic keeps the outcome.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils

class SelfOnMicChecker(
    private val activity: DistributionOrdersRoomActivity,
    private val form: Int
) : () -> Unit {
    override fun invoke() {
        // Captured before any change so the trace can compare the box before and after.
        val secondBox = activity.binding?.secondCheckBox?.isChecked ?: false

        // The previous seat is saved, then cleared so a stale seat cannot survive once the user is
        // no longer listed.
        activity.oldMikePosDetail = activity.mikePosDetail
        activity.mikePosDetail = null

        val myUid = UserUtils.userInfo.uid
        var isInMike = false
        // A blank uid never matches; if several seats match, the last one wins.
        activity.maiWeiList?.forEach { item ->
            if (myUid.isNotBlank() && item.content?.uid == myUid) {
                activity.mikePosDetail = item.content
                isInMike = true
            }
        }
        LiveRoomHolder.setIsSeffOnMic(isInMike, activity.mikePosDetail?.mikePos)

        if (isInMike) {
            // Logged only on a transition onto the mic, judged by frameSecond not yet being
            // visible.
            if (activity.binding?.frameSecond?.visibility != View.VISIBLE) {
                AliLogService2.addCustomDataLog(
                    LogCodes.IM_MIC_UPDATE,
                    hashMapOf("goMic" to "true")
                )
            }
            activity.setMicControlsVisible(true)
            activity.binding?.imageThird?.visibility = View.GONE

            activity.mikePosDetail?.let {
                it.mikePos?.let { mikePos -> activity.mikePos = mikePos }
            }

            // Moving to another seat, e.g. from "2" to "3", unchecks the box.
            if (activity.oldMikePosDetail != null && activity.mikePosDetail != null
                && !activity.mikePosDetail?.mikePos.equals(activity.oldMikePosDetail?.mikePos)
            ) {
                activity.binding?.secondCheckBox?.isChecked = false
            }

            // A checked box on a seat muted by the room is cleared.
            if ((activity.binding?.secondCheckBox?.isChecked ?: false) && activity.mikePosDetail?.isMute == true) {
                activity.binding?.secondCheckBox?.isChecked = false
            }
        } else {
            // The leave log fires only if the mic controls were still showing.
            if (activity.binding?.frameSecond?.visibility == View.VISIBLE) {
                AliLogService2.addCustomDataLog(
                    LogCodes.IM_MIC_UPDATE,
                    hashMapOf("isLeaveMic" to "true")
                )
            }
            activity.mikePos = ""
            activity.binding?.secondCheckBox?.isChecked = false
            activity.setMicControlsVisible(false)
            activity.binding?.imageThird?.visibility = View.VISIBLE
        }

        // Publish only when on the mic, the box is checked and the seat is not muted
        val targetCheckboxMute = activity.binding?.secondCheckBox?.isChecked ?: false
        val mutedByAdmin = activity.mikePosDetail?.isMute ?: false
        // E.g. on the mic with the box checked but the seat muted gives false.
        val targetPublish = isInMike && targetCheckboxMute && !mutedByAdmin
        RtcTraceReporter.record(
            "mic_decision",
            mapOf(
                "on_mic" to isInMike,
                "checked_before" to secondBox,
                "checked_after" to targetCheckboxMute,
                "old_position" to activity.oldMikePosDetail?.mikePos,
                "position" to activity.mikePosDetail?.mikePos,
                "target_publish" to targetPublish,
                "floating_reentry" to activity.isReEnterFloat
            )
        )
        // The seat action follows isInMike alone; the mute action uses the stricter targetPublish.
        activity.actionUpperLowerMic(isInMike, form, null)
        activity.actionMuteMic(targetPublish, form, null)
        activity.isOldAtMic = targetPublish
    }
}
