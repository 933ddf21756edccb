/*
 * Supplies the trusted "now" that retention cutoffs are based on, and persists a per-account
 * device-clock test flag in private preferences. isDeviceClockTestAvailable returns false, so the
 * flag can neither be set nor read as enabled. As a result, nowOrNull falls through to AutoTime's
 * synchronized time, which is null until a sync has answered.
 */
package com.solvimex.im.nim.data

import android.content.Context
import com.solvimex.im.framework.imbase.autotime.AutoTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object ChatRetentionClock {
    private const val PREFERENCES = "chat_retention_clock_test"
    private const val DEVICE_CLOCK_KEY_PREFIX = "device_clock_"

    // The device clock test mode is not available in this build.
    fun isDeviceClockTestAvailable(context: Context): Boolean {
        return false
    }

    /**
     * Availability is checked before touching preferences, so a blank account or an unavailable
     * mode yields false without a read.
     */
    fun isDeviceClockTestEnabled(context: Context, account: String): Boolean =
        account.isNotBlank() && isDeviceClockTestAvailable(context) &&
                context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                    .getBoolean(DEVICE_CLOCK_KEY_PREFIX + account, false)

    fun setDeviceClockTestEnabled(context: Context, account: String, enabled: Boolean) {
        if (account.isBlank() || !isDeviceClockTestAvailable(context)) return
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(DEVICE_CLOCK_KEY_PREFIX + account, enabled)
            .apply()
    }

    /**
     * Starts an NTP sync unless one has answered already and waits up to timeoutMs for it; true
     * once the synchronized time is known.
     */
    suspend fun ensureOfficialNtpSyncedWindow(context: Context, timeoutMs: Long): Boolean {
        if (AutoTime.synchronizedTimeMillisOrNull() != null) return true
        AutoTime.easyInitialize()
        return withTimeoutOrNull(timeoutMs) {
            // The loop polls every 500 ms. With timeoutMs = 2000 it checks about four times before
            // withTimeoutOrNull cancels the delay and yields null, which becomes false.
            while (AutoTime.synchronizedTimeMillisOrNull() == null) delay(500)
            true
        } ?: false
    }

    fun nowOrNull(context: Context, account: String): Long? =
        if (isDeviceClockTestEnabled(context, account)) {
            // Non-positive device time becomes null, so callers treat it like an unknown time and
            // compute no cutoff.
            System.currentTimeMillis().takeIf { it > 0L }
        } else {
            AutoTime.synchronizedTimeMillisOrNull()
        }
}
