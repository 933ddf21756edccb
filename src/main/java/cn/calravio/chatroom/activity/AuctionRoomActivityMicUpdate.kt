/*
 * Applies a new mic-position list to an AuctionRoomActivity for one RTC session. It stops early if
 * the page is finishing or destroyed, or if the delegate no longer matches the session. Only while
 * the page is in the background does it find the current user's seat, update the seat controls,
 * record a trace of the decision, and open or close the local mic through agoraServiceDelegate.
 * Each update that gets past the early checks ends the same way: the list is copied twice, once
 * for chatViewModel and once for the MikePosDetailEvent posted on EventBus.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import org.greenrobot.eventbus.EventBus

/**
 * 接收麦位变化后的页面状态更新。
 * 页面在后台时先判断用户是否在麦位上，再同步开关麦状态；最后把麦位列表同步给 ViewModel 并分发事件。
 */
internal suspend fun AuctionRoomActivity.applyMicUpdate(rtcSession: Long, micList: List<MikePosDetail?>?) {
    // 更新前确认页面未销毁且 Delegate 仍对应当前会话。
    if (isFinishing || isDestroyed) return
    // A null delegate also stops the update here.
    if (agoraServiceDelegate?.isCurrent(rtcSession) != true) return
    if (!isForeground) {
        val trace = RtcTraceReporter.newTrace("background_mic_snapshot", roomId, "4")
        var isMike = false
        // The previous seat is kept so that a change of seat can be detected below.
        oldMikePosDetail = mikePosDetail
        mikePosDetail = null
        val currentUid = UserUtils.getUserInfo().uid
        // If several entries match, the last one wins. A blank uid never matches, so the user is
        // then treated as off mic.
        micList?.forEach { mike ->
            if (currentUid.isNotBlank() && mike?.uid == currentUid) {
                isMike = true
                mikePosDetail = mike
            }
        }
        // The page and the delegate are checked again before any view is touched. This second
        // isCurrent call passes no session.
        if (isFinishing || isDestroyed) return
        if (agoraServiceDelegate?.isCurrent() != true) return
        RtcTraceReporter.withTrace(trace) {
            val secondCheckedBefore = binding?.secondCheckBox?.isChecked ?: false
            if (isMike) {
                setMicControlsVisible(true)

                binding?.firstImage?.visibility = android.view.View.GONE
                val userMikePos = mikePosDetail?.mikePos
                if (userMikePos != null) {
                    setMikePos(userMikePos)
                }

                // Moving to a different seat clears the mic checkbox. For example, an old mikePos
                // "2" and a new one "5" give false from equals, so the box is unchecked.
                if (oldMikePosDetail != null && mikePosDetail != null && !mikePosDetail?.mikePos.equals(oldMikePosDetail?.mikePos)){
                    binding?.secondCheckBox?.isChecked = false
                }

                val secondChecked = binding?.secondCheckBox?.isChecked ?: false
                // A muted seat also forces the checkbox off.
                if (secondChecked && mikePosDetail?.isMute == true){
                    binding?.secondCheckBox?.isChecked = false
                }

            }else{
                setMikePos("")
                binding?.secondCheckBox?.isChecked = false
                setMicControlsVisible(false)
                binding?.firstImage?.visibility = android.view.View.VISIBLE
            }
            val secondChecked = binding?.secondCheckBox?.isChecked ?: false
            val isMute = mikePosDetail?.isMute ?: false

            val isHasMike = isMike

            // Audio is published only when the user is on mic, the box is checked, and the seat is
            // not muted. For example, on mic with the box checked and isMute true gives false.
            val targetPublish = isHasMike && secondChecked && !isMute
            RtcTraceReporter.record(
                "mic_decision", mapOf(
                    "on_mic" to isHasMike,
                    "checked_before" to secondCheckedBefore,
                    "checked_after" to secondChecked,
                    "old_position" to oldMikePosDetail?.mikePos,
                    "position" to mikePosDetail?.mikePos,
                    "target_publish" to targetPublish,
                    "floating" to LiveRoomHolder.getInstance().isFloating()
                )
            )

            // uporLowerMic runs before the mic is opened or closed.
            uporLowerMic(isHasMike, null, 4)

            if (targetPublish) {
                agoraServiceDelegate?.openMic()
            } else {
                agoraServiceDelegate?.closeMic()
            }
            // isOldAtMic stores whether audio is being published, not merely whether the user
            // holds a seat.
            isOldAtMic = targetPublish;
        }

    }

    // A null list skips both the ViewModel update and the event. An empty list still triggers
    // both.
    micList?.let { list ->
        // 分别复制一份列表交给 ViewModel 和事件总线。
        val copiedList = list.map { it?.copy() }.toMutableList()
        val eventList = list.map { it?.copy() }.toMutableList()
        chatViewModel.updateMicSnapshot(copiedList, true, chatViewModel.micSnapshotVersion)
        EventBus.getDefault().post(MikePosDetailEvent(eventList))
    }
}
