/*
 * Behaves the same as AuctionRoomActivityOnFreeGiftTimer1. Each tick clears JobUtils.hasFree and
 * saves the time left under "freeTime" plus uid, and finishing sets hasFree to true.
 */
package cn.calravio.chatroom.activity

import android.os.CountDownTimer
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

class AuctionRoomActivityOnFreeGiftTimer2(
    millisInFuture: Long,
    private val uid: String,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        JobUtils.hasFree = false
        // This writes the same key as AuctionRoomActivityOnFreeGiftTimer1 for the same uid.
        MmkvHelper.put("freeTime${uid}", millisUntilFinished)
    }

    override fun onFinish() {
        JobUtils.hasFree = true
    }
}
