/*
 * Posts a KeetBeatEvent on the default EventBus and then enqueues another one-time run of this
 * worker with a 15-second initial delay, so each run schedules the next. The time field throttles
 * this: a run within 10 seconds of this instance's last post returns success without posting or
 * rescheduling.
 */
package com.galnoto.guoguo.service

import android.content.Context
import android.util.Log

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import cn.calravio.common.core.data.KeetBeatEvent

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class KeepBeatWorker(private val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    private var time = 0L
    private val TAG = "KeepBeatWorker_"


    override fun doWork(): Result {
        // time starts at 0, so the first call on an instance always passes. An early return here
        // also enqueues no follow-up request.
        if (System.currentTimeMillis() - time < 10 * 1000L) {
            return Result.success()
        }
        Log.i(TAG, "doWork()")
        time = System.currentTimeMillis()
        EventBus.getDefault().post(KeetBeatEvent())

        val uploadWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(KeepBeatWorker::class.java)
                .setInitialDelay(15, TimeUnit.SECONDS)
                .build()
        WorkManager
            .getInstance(appContext)
            .enqueue(uploadWorkRequest)

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
