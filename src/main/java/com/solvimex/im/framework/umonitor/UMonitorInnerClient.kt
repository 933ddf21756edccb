/*
 * Tracks one monitored transaction through an ordered list of named steps and reports it once. The
 * client must be started first, and each proceed call must name the next expected step; it records
 * that step's result and elapsed time into a JSON array. A failed step or the last step ends the
 * client in STOP and sends the collected report through the service-quality stat, while cancel
 * stops it without a report. Start, proceed and cancel are synchronized on the instance.
 */
package com.solvimex.im.framework.umonitor

import android.util.ArrayMap
import android.widget.Toast
import com.solvimex.im.framework.umonitor.stat.statServiceQuality
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 监控
 */
class UMonitorInnerClient(private val config: MonitorTransactionConfig) {

    companion object {

        const val COMMON_FIELD_MODULE = "module"

        const val COMMON_FIELD_SLI = "sli"

        const val COMMON_FIELD_SEQ = "seq"

        /**
         * 校验是否为正确的步骤
         */
        private fun UMonitorInnerClient.proceedIsIncorrectStep(index: Int): Boolean {
            // True when the index differs from the one expected next; an unknown step gives -1
            // from indexOf and so always counts as incorrect.
            return stepNecessary != index
        }

        /**
         * 是否为最后一步流程
         */
        private fun UMonitorInnerClient.proceedIsFinalStep(index: Int): Boolean {
            // With steps [a, b, c], only index 2 is final.
            return (index == config.steps.size - 1)
        }
    }

    /**
     * 状态
     */
    private var state = State.NONE

    /**
     * 开始时间
     */
    private var mStartTimeMillis: Long = 0L

    /**
     * 上一步推进时间
     */
    private var mProceedTimeMillis: Long = 0L

    /**
     * Created only by start when the timeout is positive; otherwise it stays null and every cancel
     * on it is skipped.
     */
    private var timer: Timer? = null

    /**
     * 当前下次需要推进的流程下标
     */
    private var stepNecessary = 0

    /**
     * 最终上报的统计信息
     */
    private val reportCache = ArrayMap<String, Any?>()

    /**
     * Holds one object per recorded step, each mapping the step name to its duration, result, code
     * and message.
     */
    private val stepsCache = JSONArray()

    init {
        // 通用字段
        reportCache[COMMON_FIELD_MODULE] = config.module
        reportCache[COMMON_FIELD_SLI] = config.sli
        reportCache[COMMON_FIELD_SEQ] = config.seq
    }

    /**
     * 最终上报数据
     */
    private fun finalStat(step: String, success: Boolean, result: Int = 0) {
        reportCache["all_steps"] = config.steps
        reportCache["steps"] = stepsCache
        reportCache["final"] = step
        reportCache["result"] = success
        reportCache["duration"] = System.currentTimeMillis() - mStartTimeMillis // 时长
        statServiceQuality(reportCache)

        // A failure code listed in excludeCode, or any code when log upload is off, takes the
        // second branch; the success path passes the default 0.
        if (config.isUploadLog && !config.excludeCode.contains(result)) {
            UMonitorLog.i(
                "UMonitor",
                "${config.module}${config.module}[step] : $step [result] : $success [config] $config " + "process fail [report] $reportCache"
            )
        } else {
            UMonitorLog.i(
                "UMonitor",
                "[step] : $step [result] : $success [config] $config " + "process fail [report] $reportCache"
            )
        }

        // 移除引用
        monitorInnerClientCache.remove(config.seq)

        // 关闭监控
        state = State.STOP
        timer?.cancel()
    }

    /**
     * 预警
     */
    private fun warning(msg: String) {
        // Does nothing outside debug builds; in debug, CRASH throws IllegalStateException through
        // error(), so the caller's following lines are not reached.
        when (UMonitorConfig.warningStyle()) {
            UMonitorConfig.WarningStyle.TOAST -> {
                if (UMonitorConfig.isDebug) {
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(UMonitorConfig.context(), msg, Toast.LENGTH_LONG).show()
                    }
                }
            }
            UMonitorConfig.WarningStyle.CRASH -> {
                if (UMonitorConfig.isDebug) {
                    error(msg)
                }
            }
            UMonitorConfig.WarningStyle.LOG -> {
                if (UMonitorConfig.isDebug) {
                    UMonitorLog.e("UMonitor", msg)
                }
            }
        }
    }

    /**
     * 取消
     */
    @Synchronized
    fun cancel() {
        state = State.STOP
        timer?.cancel()

        // 移除引用
        monitorInnerClientCache.remove(config.seq)
    }

    /**
     * 推进流程步骤
     */
    @Synchronized
    fun proceed(step: String, result: Boolean, code: Int = 0, msg: String = "") {
        // A client that was never started or has already finished ignores further steps.
        if (state == State.NONE || state == State.STOP) {
            warning("monitor service state exception, not started yet [state] $state [module] ${config.module}")

            // 移除引用
            monitorInnerClientCache.remove(config.seq)
            return
        }
        UMonitorLog.i(
            "UMonitor",
            "service monitor proceed [seq] ${config.seq} [step] $step [result] $result [msg] $msg"
        )

        val stepIndex = config.steps.indexOf(step)
        if (proceedIsIncorrectStep(stepIndex)) {
            warning("monitor service state exception, [module] ${config.module} step error, [nextStepIndex] : $stepNecessary [current step] : $stepIndex")

            // 移除引用
            monitorInnerClientCache.remove(config.seq)
            state = State.STOP
            timer?.cancel()
            return
        }

        val stepReport = JSONObject()
        // Measured from the previous step, or from start for the first: start at 1000 ms and a
        // first step at 1250 ms gives 250.
        val duration = System.currentTimeMillis() - mProceedTimeMillis
        mProceedTimeMillis = System.currentTimeMillis()

        JSONObject().run {
            put("duration", duration)
            put("result", result)
            put("code", code)
            put("msg", msg)
            stepReport.put(step, this)
        }

        stepsCache.put(stepReport)

        // A failed step ends the transaction at once and passes its code on for the excludeCode
        // check.
        if (!result) {
            finalStat(step, result, code)
            return
        }

        if (proceedIsFinalStep(stepIndex)) {
            finalStat(step, result)
        } else {
            // Only a successful non-final step advances the expected index.
            ++stepNecessary
        }
    }

    @Synchronized
    fun start() {
        // Only a client in NONE starts, so a finished client cannot be restarted.
        if (state == State.START || state == State.STOP) {
            UMonitorLog.i(
                "UMonitor",
                "service monitor start fail ,[state] $state [module] ${this.config.module}"
            )
            return
        }
        state = State.START

        // One reading feeds both timestamps, so the first step and the total duration start at the
        // same instant.
        mProceedTimeMillis = System.currentTimeMillis()
        mStartTimeMillis = mProceedTimeMillis
        UMonitorLog.i("UMonitor", "service monitor start config $config")
        if (config.timeout > 0L) {
            timer = Timer()
        }
        // The task only warns; it neither stops the client nor reports, and it runs on the timer
        // thread outside the instance lock.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                warning("monitor service state exception, time out [seq] ${config.seq} [module] ${config.module} [nextStepIndex] : $stepNecessary")
            }
        }, config.timeout)
    }
}
