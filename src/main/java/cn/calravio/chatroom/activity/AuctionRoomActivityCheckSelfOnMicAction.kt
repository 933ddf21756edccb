/*
 * Recomputes whether the signed-in user holds a seat in maiWeiList and aligns the seat details,
 * mic controls, secondCheckBox and audio publishing with that result. It first moves mikePosDetail
 * into oldMikePosDetail so a seat change can be detected, then scans the seats. It then derives a
 * target publish state from the seat, the checkbox and the seat's mute flag. When the user is off
 * mic, or form is below 10, uporLowerMic and the open or close call always run. At form 10 or
 * above while on mic, the audio call runs only when the target differs from isOldAtMic, which is
 * written last.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils

/**
 * 检查自己是否在麦上，据此更新麦位信息、通话开关，并上下麦、开关麦
 */
internal class AuctionRoomActivityCheckSelfOnMicAction(private val auctionRoom: AuctionRoomActivity, private val form: Int) : () -> Unit {
    override fun invoke() {
        // Captured before any change so the trace can report the checkbox both before and after
        // this pass.
        val beforeChecked = auctionRoom.binding?.secondCheckBox?.isChecked == true
        auctionRoom.oldMikePosDetail = auctionRoom.mikePosDetail // 保存过去信息，用来比较是否同一个位置，不同位置需要特殊处理
        auctionRoom.mikePosDetail = null
        var isSelfOnMic = false
        val uid = UserUtils.getUserInfo().uid
        // A null or blank uid matches no seat, so the user counts as off mic. If the uid sits on
        // several seats, the last match wins.
        auctionRoom.maiWeiList?.forEach { item ->
            if (!uid.isNullOrBlank() && item.content?.uid == uid) {
                auctionRoom.mikePosDetail = item.content
                isSelfOnMic = true
            }
        }
        LiveRoomHolder.setIsSeffOnMic(isSelfOnMic, auctionRoom.mikePosDetail?.mikePos)
        if (isSelfOnMic) {
            auctionRoom.setMicControlsVisible(true)
            auctionRoom.binding?.firstImage?.visibility = View.GONE
            auctionRoom.mikePosDetail?.mikePos?.let { mikePos ->
                auctionRoom.setMikePos(mikePos)
            }

            if (auctionRoom.oldMikePosDetail != null && auctionRoom.mikePosDetail != null) {
                // A seat change unchecks the box, so expectedPublish is false right after moving.
                // Staying on the same seat keeps the user's choice.
                if (auctionRoom.mikePosDetail?.mikePos != auctionRoom.oldMikePosDetail?.mikePos) {//是否同一个位置
                    auctionRoom.binding?.secondCheckBox?.isChecked = false
                }
            }

            if (auctionRoom.binding?.secondCheckBox?.isChecked == true) {//检测通话情况
                // A seat marked muted overrides a checked box.
                if (auctionRoom.mikePosDetail?.isMute == true) {
                    auctionRoom.binding?.secondCheckBox?.isChecked = false
                }
            }

        } else {
            auctionRoom.setMikePos("")
            auctionRoom.binding?.secondCheckBox?.isChecked = false
            auctionRoom.setMicControlsVisible(false)
            auctionRoom.binding?.firstImage?.visibility = View.VISIBLE
        }

        val secondChecked = auctionRoom.binding?.secondCheckBox?.isChecked == true
        val isMuted = auctionRoom.mikePosDetail?.isMute == true
        // Example: on mic, box checked and seat not muted gives true. If any one of the three
        // fails, the result is false.
        val expectedPublish = isSelfOnMic && secondChecked && !isMuted
        RtcTraceReporter.record(
            "mic_decision",
            mapOf(
                "on_mic" to isSelfOnMic,
                "checked_before" to beforeChecked,
                "checked_after" to secondChecked,
                "old_position" to auctionRoom.oldMikePosDetail?.mikePos,
                "position" to auctionRoom.mikePosDetail?.mikePos,
                "target_publish" to expectedPublish,
                "floating_reentry" to auctionRoom.isReEnterFloat
            )
        )
        // Off mic this always runs. On mic it runs only for forms below 10, so form 12 on mic
        // skips it.
        if (!isSelfOnMic || form < 10) {
            auctionRoom.uporLowerMic(isSelfOnMic, null, form)
        }
        val finalMikePos = auctionRoom.mikePosDetail?.mikePos
        LiveRoomHolder.setIsSeffOnMic(isSelfOnMic, finalMikePos)

        auctionRoom.updateButtonStatus()
        // Example: form 10, on mic, with isOldAtMic and expectedPublish both true, makes no call.
        // If expectedPublish turned false, closeMic runs.
        if (!isSelfOnMic || form < 10 || expectedPublish != auctionRoom.isOldAtMic) {

            if (expectedPublish) {
                // userInitiated is true only for form 2. That is the form the mic permission
                // callback passes to checkSelfOnMic.
                auctionRoom.agoraServiceDelegate?.openMic(userInitiated = form == 2)
            } else {
                auctionRoom.agoraServiceDelegate?.closeMic()
            }
        }
        // Stored so that the next pass with form 10 or above can skip an unchanged publish state.
        auctionRoom.isOldAtMic = expectedPublish
    }
}
