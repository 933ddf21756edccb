/*
 * Samples the total received bytes, waits one second in an IO coroutine and hands the difference
 * to the listener on that background thread.
 */
package com.solvimex.im.nimlib.core.manager

import android.net.TrafficStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Measures the download speed (KB/s) from the received-bytes counter over one second.
 */
class NimNetSpeedManager {

    interface OnNetSpeedListener {
        fun netSpeed(kbs: Long)
    }

    fun checkNetSpeed(listener: OnNetSpeedListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val start = TrafficStats.getTotalRxBytes()
            delay(1000)
            val end = TrafficStats.getTotalRxBytes()
            // A negative start (stats unsupported) or a falling counter gives 0; 2,048,000 bytes
            // in the second gives 2000.
            listener.netSpeed(if (start < 0 || end < start) 0 else (end - start) / 1024)
        }
    }
}
