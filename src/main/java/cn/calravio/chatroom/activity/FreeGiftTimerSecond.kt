/*
 * Counts down in one-second ticks. For example, a 3000 ms timer stores about 3000, 2000 and 1000
 * under "freeTime" + uid with hasFree false, and then onFinish sets it true.
 */
package cn.calravio.chatroom.activity

import android.os.CountDownTimer
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

class FreeGiftTimerSecond(millisInFuture: Long, val uid: String) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        JobUtils.hasFree = true
    }

    override fun onTick(millisUntilFinished: Long) {
        JobUtils.hasFree = false
        MmkvHelper.put("freeTime" + uid, millisUntilFinished)
    }
}
