package cn.calravio.common.utils

import android.os.CountDownTimer

/**
 * 倒计时：onTick 的剩余时间按间隔取整（CountDownTimer 回调会比整秒略少几毫秒）
 */
class FixedCountDownTimer(millisInFuture: Long, private val countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    interface Listener {
        fun onTick(fixedMillisUntilFinished: Long)
        fun onFinish()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        // 向上取整到间隔的整数倍，例如 9996ms -> 10000ms
        val fixed = (millisUntilFinished + countDownInterval - 1) / countDownInterval * countDownInterval
        listener?.onTick(fixed)
    }

    override fun onFinish() {
        listener?.onFinish()
    }
}
