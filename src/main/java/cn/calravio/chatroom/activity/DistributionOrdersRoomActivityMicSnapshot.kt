/*
 * Applies a mic-seat list to the room screen and shared state, but only while the activity is
 * alive, the RTC session that produced the list is still current, and the list has at least nine
 * entries. In the background it also finds the current user's seat, updates the mic controls and
 * the publish decision, and records a trace. It then reads the income of seat "7", rewrites the
 * step-3 confirmation text, and hands a copy of the list to the view model and to an EventBus
 * MikePosDetailEvent.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.common.extension.value
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import org.greenrobot.eventbus.EventBus

/** Applies a full mic list (at least nine seats) while it still belongs to the current RTC session. */
internal fun DistributionOrdersRoomActivity.snapshotMicList(
	sessionRtcOwnerId: Long,
	micListV1: List<MikePosDetail>,
) {
	if (isFinishing || isDestroyed) return
	// sessionRtcOwnerId ties the list to the session that fetched it. A null delegate or a stale
	// id drops the list.
	if (agoraServiceDelegate?.isCurrent(sessionRtcOwnerId) != true) return
	if (micListV1.size < 9) {
		return
	}
	try {
		val newMicList = ArrayList<MikePosDetail>()
		newMicList.addAll(micListV1)
		if (!isForeground) {
			val designatedCollectorReporter = RtcTraceReporter.newTrace("background_mic_snapshot", roomId, "4")
			if (isFinishing || isDestroyed) return
			if (agoraServiceDelegate?.isCurrent() != true) return
			RtcTraceReporter.withTrace(designatedCollectorReporter) {
				val secondCheckedBefore = binding?.secondCheckBox?.isChecked == true
				oldMikePosDetail = mikePosDetail
				mikePosDetail = null
				val currentUid = UserUtils.userInfo.uid
				var onMic = false
				for (mic in newMicList) {
					if (currentUid.isNotBlank() && mic.uid == currentUid) {
						mikePosDetail = mic
						onMic = true
					}
					if (mic.mikePos.equals("7")) {
						try {
							mic.income?.toInt().value()
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}
				if (onMic) {
					setMicControlsVisible(true)
					binding?.imageThird?.visibility = View.GONE
					mikePosDetail?.mikePos?.let {
						mikePos = it
					}
					if (oldMikePosDetail != null && mikePosDetail != null) {
						// Moving to a different seat unchecks the checkbox, and being muted on the
						// seat unchecks it too.
						if (mikePosDetail?.mikePos != oldMikePosDetail?.mikePos) {
							binding?.secondCheckBox?.isChecked = false
						}
					}
					if (binding?.secondCheckBox?.isChecked == true && mikePosDetail?.isMute == true) {
						binding?.secondCheckBox?.isChecked = false
					}
				} else {
					mikePos = ""
					binding?.secondCheckBox?.isChecked = false
					setMicControlsVisible(false)
					binding?.imageThird?.visibility = View.VISIBLE
				}
				val secondCheckedAfter = binding?.secondCheckBox?.isChecked == true
				// Publishing is requested only when the user is on a seat, the checkbox is still
				// checked and the seat is not muted. For example, on a seat but muted gives false.
				val targetPublish = onMic && secondCheckedAfter && mikePosDetail?.isMute != true
				RtcTraceReporter.record(
					"mic_decision",
					mapOf(
						"on_mic" to onMic,
						"checked_before" to secondCheckedBefore,
						"checked_after" to secondCheckedAfter,
						"old_position" to oldMikePosDetail?.mikePos,
						"position" to mikePosDetail?.mikePos,
						"target_publish" to targetPublish,
						"floating" to LiveRoomHolder.getInstance().isFloating,
					),
				)
				actionUpperLowerMic(onMic, 10, "onMicUpdate")
				actionMuteMic(targetPublish, 10, "onMicUpdate")
				// isOldAtMic stores the publish decision, not just whether the user is seated.
				isOldAtMic = targetPublish
			}
		}
		var v1byteNum = 0
		for (mic in newMicList) {
			if (mic.mikePos.equals("7")) {
				try {
					v1byteNum = mic.income?.toInt().value()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
		// At step 3 the text shows the seat-7 income, a slash and the total cost. The total is
		// each selected anchor's count times the gift amount; for example, counts 2 and 3 with
		// amount 10 give 50. Both values are also stored on request.
		if (step == 3 && request != null) {
			val confirmBuilder = StringBuilder()
			confirmBuilder.append(request?.name)
			confirmBuilder.append(" 送礼确认")
			if (request?.confirm?.amount.value() > 0) {
				confirmBuilder.append(v1byteNum)
				confirmBuilder.append("/")
				var consumeIncome = 0
				val giftAmount = request?.confirm?.amount.value()
				for (count in request?.selectingAnchor?.select.orEmpty()) {
					consumeIncome += count.count.value() * giftAmount
				}
				confirmBuilder.append(consumeIncome.toString())
				try {
					request?.sendMoney = v1byteNum
					request?.amount = consumeIncome
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			binding?.textNinth?.text = confirmBuilder.append("")
				.toString()
		}
		// The new list is what goes out, so later changes to micListV1 itself do not alter what
		// listeners receive.
		chatViewModel.updateMicSnapshot(newMicList, true, chatViewModel.micSnapshotVersion)
		EventBus.getDefault().post(MikePosDetailEvent(newMicList))
	} catch (e: Exception) {
	}
}
