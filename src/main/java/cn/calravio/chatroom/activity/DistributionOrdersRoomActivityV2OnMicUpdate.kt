/*
 * Takes a mic-seat list for an RTC owner and fills empty seat-7 entries from the occupied seat 7
 * in maiWeiList. It then builds a copied list. In the background, and only when not floating, it
 * finds the local user's seat in that list and compares it with LiveRoomHolder state. From that it
 * calls rtcUpperMic/rtcLowerMic and rtcOpenMic/rtcCloseMic inside an RtcTraceReporter trace. The
 * copied list then goes to the listener, the view model snapshot and a MikePosDetailEvent, in that
 * order. isOldAtMic carries the last publish decision from one call to the next.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import org.greenrobot.eventbus.EventBus

/**
 * 处理麦位更新：补全 7 号麦位数据，后台时同步本地上下麦与开关麦状态，并更新麦位快照。
 */
internal fun DistributionOrdersRoomActivityV2.onMicUpdate(
    rtcOwner: Long,
    data: MutableList<MikePosDetail?>,
    listener: ChatRoomMessageListener
) {
    if (isFinishing || isDestroyed) {
        return
    }
    // A null delegate also fails this check, so the update is dropped unless rtcOwner is the
    // current one.
    if (agoraServiceDelegate?.isCurrent(rtcOwner) != true) {
        return
    }
    /* 麦位数据不足 11 个时不处理 */
    if (data.size < 11) {
        return
    }
    try {
        /* 新列表中 7 号麦位为空时，沿用当前麦位列表中已有人的 7 号麦位数据 */
        val newMicPositions = data.filter {
            // Only seat "7" entries with a null or empty uid match, so newMicPositions holds one
            // "7" per empty seat-7 entry.
            it?.mikePos == "7" && it.uid.isNullOrEmpty()
        }.mapNotNull { it?.mikePos }

        // 从 maiWeiList 中找到 7 号麦位且 uid 不为空的那条数据
        val template = maiWeiList?.asSequence()
            ?.mapNotNull { it.content }
            ?.firstOrNull { it.mikePos == "7" && !it.uid.isNullOrEmpty() }

        if (newMicPositions.isNotEmpty()) {
            if (template != null) {
                for (pos in newMicPositions) {
                    // indexOfFirst matches by mikePos alone, so each pass writes a copy of the
                    // template into the first seat-7 entry of data.
                    val index = data.indexOfFirst { it?.mikePos == pos }
                    if (index >= 0) data[index] = template.copy()
                }
            }
        }
        // Null entries stay null; every other entry is replaced by its copy().
        val listData = data.map { it?.copy() }.toMutableList()
        if (!isForeground && listData.size >= 11 && !LiveRoomHolder.getInstance().isFloating) {
            val traceContext = RtcTraceReporter.newTrace("background_mic_snapshot", roomId, "4")
            // These returns leave the whole function, so the listener, snapshot and EventBus steps
            // below are skipped as well.
            if (isForeground || isFinishing || isDestroyed || LiveRoomHolder.getInstance().isFloating) {
                return
            }
            if (isFinishing || isDestroyed) {
                return
            }
            if (agoraServiceDelegate?.isCurrent() != true) {
                return
            }
            RtcTraceReporter.withTrace(traceContext) {
                val checkBoxSecond = binding?.checkBox2
                val hold1 = checkBoxSecond?.isChecked ?: false
                val myUid = UserUtils.userInfo.uid
                // A blank local uid matches no entry, which makes the user count as off mic.
                val newMikePos = listData.firstOrNull { !myUid.isNullOrBlank() && it?.uid == myUid }
                val isSelfOnMic = newMikePos != null
                val hold2 = LiveRoomHolder.isSelfOnMic()
                val selfMicPos = LiveRoomHolder.mMicPos
                oldMikePosDetail = mikePosDetail
                mikePosDetail = newMikePos
                if (isSelfOnMic) {
                    setMicControlsVisible(true)
                    mikePosDetail?.mikePos?.let { setMikePos(it) }
                    val nowPos = mikePosDetail?.mikePos
                    // A change of seat number, for example from "3" to "5", unchecks checkBox2.
                    if (oldMikePosDetail != null && mikePosDetail != null && !nowPos.equals(oldMikePosDetail?.mikePos)) {
                        binding?.checkBox2?.isChecked = false
                    }
                    if (binding?.checkBox2?.isChecked == true) {
                        if (mikePosDetail?.isMute == true) {
                            binding?.checkBox2?.isChecked = false
                        }
                    }
                } else {
                    setMikePos("")
                    binding?.checkBox2?.isChecked = false
                    setMicControlsVisible(false)
                }
                val hold3 = mikePosDetail?.isMute ?: false
                val hold4 = binding?.checkBox2?.isChecked ?: false
                // Publish only when on mic, checkBox2 is still checked and the seat is not muted.
                // For example, on mic + checked + isMute false gives true.
                val hold5 = isSelfOnMic && hold4 && !hold3
                RtcTraceReporter.record("mic_decision", mapOf(
                    "on_mic" to isSelfOnMic,
                    "checked_before" to hold1,
                    "checked_after" to hold4,
                    "old_position" to oldMikePosDetail?.mikePos,
                    "position" to mikePosDetail?.mikePos,
                    "target_publish" to hold5,
                    "floating" to LiveRoomHolder.getInstance().isFloating
                ))
                /* 未在麦上、麦位号变化或当前麦位被禁麦时重新上麦 */
                if (isSelfOnMic && !hold2 || isSelfOnMic && hold2 && (selfMicPos != newMikePos?.mikePos || newMikePos?.isMute == true)) {
                    rtcUpperMic("onMicUpdate")
                } else if (!isSelfOnMic) {
                    rtcLowerMic("onMicUpdate")
                }

                // The holder is updated only after the decisions above, which rely on its previous
                // values.
                LiveRoomHolder.setIsSeffOnMic(isSelfOnMic, newMikePos?.mikePos)
                // Off mic, this always runs, and hold5 is false, so rtcCloseMic is called. On mic,
                // it runs only when hold5 differs from isOldAtMic.
                if (!isSelfOnMic || hold5 != isOldAtMic) {
                    if (hold5) {
                        rtcOpenMic("onMicUpdate")
                    } else {
                        rtcCloseMic("onMicUpdate")
                    }
                }
                isOldAtMic = hold5
            }
        }

        listener.onMicUpdateSetRequest(listData)
        chatViewModel.updateMicSnapshot(listData, true, chatViewModel.micSnapshotVersion)
        EventBus.getDefault().post(MikePosDetailEvent(listData))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
