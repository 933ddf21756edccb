/*
 * Admits a batch only while the bytes already waiting plus its estimate fit under the cap. It
 * counts those bytes under the object's lock together with the current generation, then queues the
 * work on the receiver thread. clear() bumps the generation and zeroes the count, so batches
 * queued before it do not give their bytes back a second time.
 */
package com.solvimex.im.nim.utils

import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.atomic.AtomicLong

/**
 * Queues room messages onto the receiver thread with a cap on the bytes waiting there; a batch
 * over the cap is dropped. clear() drops everything still waiting.
 */
internal class BoundedRoomReceiver(private val maxPendingBytes: Long = DEFAULT_MAX_PENDING_BYTES) {

    private val generation = AtomicLong(0L)
    private val pendingBytes = AtomicLong(0L)

    fun submit(shouldDeliver: () -> Boolean, estimatedBytes: Long, block: () -> Unit) {
        // With the default cap of 4,194,304 bytes, 4,000,000 waiting plus a 300,000-byte batch
        // makes 4,300,000, so the batch is logged and dropped.
        if (pendingBytes.get() + estimatedBytes > maxPendingBytes) {
            LogUtils.w(TAG, "drop room batch bytes=$estimatedBytes pending=${pendingBytes.get()}")
            return
        }
        val expected = synchronized(this) {
            pendingBytes.addAndGet(estimatedBytes)
            generation.get()
        }
        scheduleReceiverMsgThread(SubmitTask({
            block()
        }, this, expected) {
            synchronized(this@BoundedRoomReceiver) {
                if (generation.get() == expected) pendingBytes.addAndGet(-estimatedBytes)
            }
            shouldDeliver()
        })
    }

    fun clear() {
        synchronized(this) {
            generation.incrementAndGet()
            pendingBytes.set(0L)
        }
    }

    companion object {
        private const val TAG = "BoundedRoomReceiver"
        private const val DEFAULT_MAX_PENDING_BYTES = 4L * 1024 * 1024

        fun submitCurrent(receiver: BoundedRoomReceiver, expected: Long, isCurrent: () -> Boolean): Boolean {
            val current = isCurrent()
            return receiver.generation.get() == expected && current
        }
    }
}
