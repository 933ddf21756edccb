/*
 * Keeps a clock offset taken from an NTP server and falls back to the device clock until a sync
 * succeeds. easyInitialize runs the sync on a daemon thread. requestTime stores the server time
 * together with the elapsed-realtime moment it was received. currentTimeMillis adds the monotonic
 * time that has passed since then.
 */
package com.solvimex.im.framework.imbase.autotime

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.imbase.UkiBaseConfig
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread

/**
 * Time from an NTP server (hosts from [UkiBaseConfig.popNtpHost]); the device clock until a
 * server has answered.
 */
object AutoTime {
    private const val TAG = "AutoTime"
    private const val NTP_PORT = 123
    private const val NTP_PACKET_SIZE = 48
    private const val NTP_TIMEOUT_MS = 5000
    private const val NTP_RETRY = 3
    /**
     * This is the number of seconds between the NTP epoch of 1900 and the Unix epoch of 1970. 70
     * years of 365 days plus 17 leap days make 25567 days, which is 2208988800 seconds.
     */
    private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L

    @Volatile
    private var syncedServerTime = 0L

    /**
     * Zero means that no sync has succeeded yet; synchronizedTimeMillisOrNull checks it.
     */
    @Volatile
    private var syncedElapsed = 0L

    fun easyInitialize() {
        thread(name = TAG, isDaemon = true) {
            // Each attempt pops a host, so up to three hosts are tried, and the loop stops at the
            // first success.
            for (i in 0 until NTP_RETRY) {
                val host = UkiBaseConfig.popNtpHost()
                try {
                    requestTime(host)
                    LogUtils.i(TAG, "ntp synchronized with $host")
                    return@thread
                } catch (e: Exception) {
                    LogUtils.w(TAG, "ntp request to $host failed: ${e.message}")
                }
            }
        }
    }

    fun synchronizedTimeMillisOrNull(): Long? {
        if (syncedElapsed == 0L) return null
        // Device clock changes do not affect this result, because elapsedRealtime is monotonic.
        // For example, synced at 1,000,000 ms with an elapsed time of 5,000, a read at elapsed
        // 7,500 gives 1,002,500.
        return syncedServerTime + (SystemClock.elapsedRealtime() - syncedElapsed)
    }

    fun currentTimeMillis(): Long = synchronizedTimeMillisOrNull() ?: System.currentTimeMillis()

    private fun requestTime(host: String) {
        DatagramSocket().use { socket ->
            socket.soTimeout = NTP_TIMEOUT_MS
            val buffer = ByteArray(NTP_PACKET_SIZE)
            buffer[0] = 0x1b // version 3, client mode
            val address = InetAddress.getByName(host)
            val requestElapsed = SystemClock.elapsedRealtime()
            socket.send(DatagramPacket(buffer, buffer.size, address, NTP_PORT))
            // The reply reuses the request buffer, overwriting it.
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseElapsed = SystemClock.elapsedRealtime()
            // The mode is the low three bits of the first byte; only server (4) and broadcast (5)
            // replies are accepted.
            val mode = buffer[0].toInt() and 0x7
            if (mode != 4 && mode != 5) {
                throw InvalidNtpServerResponseException("untrusted mode value for AutoTime: %s", "mode", mode.toFloat(), 4f)
            }
            // Bytes 40 to 47 hold the server's transmit timestamp.
            val transmitTime = readTimestamp(buffer, 40)
            if (transmitTime <= 0L) {
                throw InvalidNtpServerResponseException("zero transmitTime")
            }
            // Half the round trip is added to estimate the server time at the moment of receipt. A
            // transmit time of 1,000,000 ms with an 80 ms round trip gives 1,000,040.
            syncedServerTime = transmitTime + (responseElapsed - requestElapsed) / 2
            syncedElapsed = responseElapsed
        }
    }

    private fun readTimestamp(buffer: ByteArray, offset: Int): Long {
        var seconds = 0L
        var fraction = 0L
        for (i in 0 until 4) seconds = (seconds shl 8) or (buffer[offset + i].toLong() and 0xff)
        for (i in 4 until 8) fraction = (fraction shl 8) or (buffer[offset + i].toLong() and 0xff)
        if (seconds == 0L) return 0L
        // The fraction counts units of 2^-32 seconds, so multiplying by 1000 and dividing by 2^32
        // yields milliseconds; a fraction of 0x80000000 adds 500 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000L + fraction * 1000L / 0x100000000L
    }
}
