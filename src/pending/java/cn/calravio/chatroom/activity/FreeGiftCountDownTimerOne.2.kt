package cn.calravio.chatroom.activity

import android.os.CountDownTimer

import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

class FreeGiftCountDownTimerOne(
    millisInFuture: Long,
    private val uid: String
) : CountDownTimer(millisInFuture, 1_000L) {
    override fun onFinish() {
        JobUtils.setHasFree(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        JobUtils.setHasFree(false)
        // Stores the remaining millis per user, e.g. uid 42 uses key "freeTime42".
        MmkvHelper.put("freeTime$uid", millisUntilFinished)
    }
}
