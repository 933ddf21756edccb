/*
 * Counts down a free-gift wait in one-second ticks, storing the remaining milliseconds in MMKV
 * under a uid-specific key and keeping JobUtils.hasFree false until the timer finishes.
 */
package cn.calravio.chatroom.activity

import android.os.CountDownTimer
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

class FreeGiftCountDownTimerOne(totalTimeInMillis: Long, val uid: String) :
    CountDownTimer(totalTimeInMillis, interval) {
    companion object {
        private const val interval: Long = 1 * 1000
    }

    override fun onTick(millisUntilFinished: Long) {
        // This is set again on every tick, so hasFree stays false for the whole countdown.
        JobUtils.hasFree = false
        // The key is freeTime plus the uid, so uid 42 gives freeTime42.
        MmkvHelper.put("freeTime$uid", millisUntilFinished)
    }

    override fun onFinish() {
        JobUtils.hasFree = true
    }
}
