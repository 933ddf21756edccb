/*
 * Wraps a CountDownTimer and forwards its ticks to an optional Listener, with the remaining time
 * rounded to the nearest interval. setListener can be called before or after start, because the
 * listener is read on each tick.
 */
package cn.calravio.common.utils

import android.os.CountDownTimer

/**
 * 倒计时：CountDownTimer 回调的剩余时间会比整间隔略少（如 19997ms），这里按间隔四舍五入后再回调。
 */
class FixedCountDownTimer(millisInFuture: Long, private val countDownInterval: Long) {

    interface Listener {
        fun onTick(fixedMillisUntilFinished: Long)
        fun onFinish()
    }

    private var listener: Listener? = null

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Adding half the interval and then truncating rounds to the nearest interval: 19997
            // ms with a 1000 ms interval becomes (19997+500)/1000*1000 = 20000.
            val fixed = (millisUntilFinished + countDownInterval / 2) / countDownInterval * countDownInterval
            listener?.onTick(fixed)
        }

        override fun onFinish() {
            listener?.onFinish()
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }
}
