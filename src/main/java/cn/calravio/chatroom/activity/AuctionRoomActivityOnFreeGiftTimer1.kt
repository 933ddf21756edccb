/*
 * Counts down in one-second ticks. While it runs, each tick keeps JobUtils.hasFree false and saves
 * the milliseconds left under a key built from uid. When it ends, hasFree becomes true.
 */
package cn.calravio.chatroom.activity

import android.os.CountDownTimer
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

// ========================= Countdown timer =========================
class AuctionRoomActivityOnFreeGiftTimer1(
    millisInFuture: Long,
    private val uid: String,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        JobUtils.hasFree = false
        // The key is "freeTime" followed by uid, so uid "42" gives "freeTime42". Each tick
        // overwrites the value, so it holds the latest time left.
        MmkvHelper.put("freeTime${uid}", millisUntilFinished)
    }

    override fun onFinish() {
        JobUtils.hasFree = true
    }
}
