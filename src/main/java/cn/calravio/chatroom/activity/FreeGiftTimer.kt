/*
 * Counts down once per second. On each tick it clears JobUtils.hasFree and saves the remaining
 * milliseconds in MMKV under a key built from uid. When it finishes, it sets hasFree back to true.
 */
package cn.calravio.chatroom.activity

import android.os.CountDownTimer

import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

class FreeGiftTimer(millisInFuture: Long, private val uid: String?) : CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            JobUtils.hasFree = true
        }

        override fun onTick(millisUntilFinished: Long) {
            JobUtils.hasFree = false
            // A null uid produces the key "freeTimenull".
            MmkvHelper.put("freeTime${uid}", millisUntilFinished)
        }

    }
