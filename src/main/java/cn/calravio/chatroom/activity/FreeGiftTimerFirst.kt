/*
 * Counts down the free-gift wait once per second. Each tick stores the remaining milliseconds
 * under "freeTime" plus uid and keeps JobUtils.hasFree false until onFinish sets it true.
 */
package cn.calravio.chatroom.activity

import android.os.CountDownTimer
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

class FreeGiftTimerFirst(millisInFuture: Long, val uid: String) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        JobUtils.hasFree = true
    }

    override fun onTick(millisUntilFinished: Long) {
        JobUtils.hasFree = false
        MmkvHelper.put("freeTime" + uid, millisUntilFinished)
    }
}
