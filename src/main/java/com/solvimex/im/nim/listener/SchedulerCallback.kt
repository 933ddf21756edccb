/*
 * Wraps a callback so that each invocation runs on a chosen scheduler. Because it is itself a (T)
 * -> Unit, it can be passed wherever a plain callback function is expected. invoke matches the
 * scheduler against the schedulers imported from utils and hands the work to their schedule
 * helpers. It falls back to scheduleDirect for any other scheduler, and with no scheduler it calls
 * the callback synchronously on the current thread.
 */
package com.solvimex.im.nim.listener

import com.solvimex.im.nim.utils.dbReadScheduler
import com.solvimex.im.nim.utils.dbWriteScheduler
import com.solvimex.im.nim.utils.mainScheduler
import com.solvimex.im.nim.utils.receiverSingleScheduler
import com.solvimex.im.nim.utils.scheduleDbReadThread
import com.solvimex.im.nim.utils.scheduleDbWriteThread
import com.solvimex.im.nim.utils.scheduleMainThread
import com.solvimex.im.nim.utils.scheduleReceiverMsgThread
import com.solvimex.im.nim.utils.scheduleSenderMsgThread
import com.solvimex.im.nim.utils.senderScheduler
import io.reactivex.Scheduler

/**
 * 根据Scheduler分发到指定的线程回调
 *
 */
class SchedulerCallback<T>(private val scheduler: Scheduler? = null, private val callback: (T) -> Unit) : (T) -> Unit {
    override fun invoke(data: T) {
        when {
            scheduler == null -> {
                callback(data)
            }
            scheduler == mainScheduler -> {
                scheduleMainThread { callback(data) }
            }
            scheduler == dbWriteScheduler -> {
                scheduleDbWriteThread { callback(data) }
            }
            scheduler == dbReadScheduler -> {
                scheduleDbReadThread { callback(data) }
            }
            scheduler == senderScheduler -> {
                scheduleSenderMsgThread { callback(data) }
            }
            scheduler == receiverSingleScheduler -> {
                scheduleReceiverMsgThread { callback(data) }
            }
            else -> {
                // Any other scheduler receives the work through RxJava's scheduleDirect, with no
                // delay.
                scheduler.scheduleDirect { callback(data) }
            }
        }
    }
}
