/*
 * A one-second countdown that keeps JobUtils.hasFree false while it runs and saves the remaining
 * milliseconds in MMKV under a uid-based key. hasFree becomes true at the end.
 */
package cn.calravio.chatroom.activity

import android.os.CountDownTimer

import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper

class FreeGiftTimerAlt(millisInFuture: Long, private val uid: String?) : CountDownTimer(millisInFuture, 1000) {

            override fun onFinish() {
                JobUtils.hasFree = true
            }

            override fun onTick(millisUntilFinished: Long) {
                JobUtils.hasFree = false
                // The stored value is overwritten each second, so it holds the latest remaining
                // time, e.g. 57000 after three ticks of a 60000 timer.
                MmkvHelper.put("freeTime${uid}", millisUntilFinished)
            }

        }
