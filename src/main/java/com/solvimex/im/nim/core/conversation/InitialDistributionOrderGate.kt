package com.solvimex.im.nim.core.conversation

import android.os.SystemClock

/**
 * Order popups wait until the first IM sync of the logged-in account has completed and a 3 s
 * quiet period has passed, so orders replayed by that sync don't pop up.
 */
internal class InitialDistributionOrderGate {
    private var account: String = ""
    private var syncCompletedAt: Long = 0L

    @Synchronized
    fun reset(account: String) {
        this.account = account
        syncCompletedAt = 0L
    }

    @Synchronized
    fun onSyncComplete(account: String) {
        if (account == this.account && syncCompletedAt == 0L) {
            syncCompletedAt = SystemClock.elapsedRealtime()
        }
    }

    @Synchronized
    fun canShow(account: String): Boolean {
        return account.isNotEmpty() && account == this.account && syncCompletedAt != 0L &&
            SystemClock.elapsedRealtime() - syncCompletedAt >= QUIET_PERIOD_MS
    }

    private companion object {
        const val QUIET_PERIOD_MS = 3_000L
    }
}

internal val initialDistributionOrderGate = InitialDistributionOrderGate()
