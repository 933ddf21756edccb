/*
 * Creates one daemon single-thread scheduler for each kind of IM work, plus the main-thread
 * scheduler, and offers fire-and-forget helpers that post a block to each. Work sent to the same
 * scheduler runs one task at a time in submission order, while different schedulers run in
 * parallel.
 */
@file:JvmName("IMSchedulers")

package com.solvimex.im.nim.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * The IM kit's threads: one each for receiving, sending, database writes and database reads,
 * plus the main thread for callbacks.
 */
private fun singleThread(name: String): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, name).apply { isDaemon = true }
})

@JvmField
val mainScheduler: Scheduler = AndroidSchedulers.mainThread()

@JvmField
val receiverSingleScheduler: Scheduler = singleThread("IM-receiver")

@JvmField
val senderScheduler: Scheduler = singleThread("IM-sender")

@JvmField
val dbWriteScheduler: Scheduler = singleThread("IM-db-write")

@JvmField
val dbReadScheduler: Scheduler = singleThread("IM-db-read")

/**
 * Read anew on each access; no value is cached here.
 */
val realTimestamp: Long
    get() = getRealTimestamp()

fun getMainScheduler(): Scheduler = mainScheduler

fun getReceiverSingleScheduler(): Scheduler = receiverSingleScheduler

fun getSenderScheduler(): Scheduler = senderScheduler

/**
 * scheduleDirect returns a Disposable that is dropped here, so callers cannot cancel a posted
 * block.
 */
fun scheduleMainThread(block: () -> Unit) {
    mainScheduler.scheduleDirect(block)
}

fun scheduleReceiverMsgThread(block: () -> Unit) {
    receiverSingleScheduler.scheduleDirect(block)
}

fun scheduleSenderMsgThread(block: () -> Unit) {
    senderScheduler.scheduleDirect(block)
}

fun scheduleDbWriteThread(block: () -> Unit) {
    dbWriteScheduler.scheduleDirect(block)
}

fun scheduleDbReadThread(block: () -> Unit) {
    dbReadScheduler.scheduleDirect(block)
}
