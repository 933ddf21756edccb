/*
 * Holds room-session values in shared mutable fields and starts repeating coroutine jobs.
 */
package cn.calravio.common.utils

import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object JobUtils {
    /**
     * Evaluated once, when the object is first loaded, until it is reassigned.
     */
    var enterTime = TimeUtils.getNowMills()        //进入房间时间
    var hasFree=false
    /**
     * The JvmName avoids a JVM signature clash between the property getter and the explicit
     * getRoomId().
     */
    @get:JvmName("roomIdValue")
    var roomId: String = ""

    fun getRoomId(): String = roomId
    /**
     * 启动一个定时执行的 Job
     *
     * @param timeInterval 时间间隔（毫秒）
     * @param doSomething 要执行的函数
     * @return 启动的 Job 对象
     */
    fun startRepeatingJob(
        timeInterval: Long,
        doSomething: () -> Unit
    ): Job {
        // Uses a new scope for each call, so the job runs until the caller cancels the returned
        // Job.
        return CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                // Runs immediately, then waits, so each cycle lasts the action's run time plus
                // timeInterval.
                doSomething()
                delay(timeInterval)
            }
        }
    }
}
