package com.bralazo.chat.activity

import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Polls every 100 ms until the IM data of the activity's account is ready; gives up once that account is no longer current.
internal suspend fun ChatActivity.waitForCurrentImAccountReady(): Boolean {
    while (true) {
        if (!isActivityAccountCurrent()) {
            return false
        }
        val dataManager = withContext(Dispatchers.IO) { currentImDataManager() }
        // Re-checked after the readiness read, so the final check never runs for an account that
        // stopped being current meanwhile.
        if (dataManager != null &&
            dataManager.isReadyForRead() &&
            isActivityAccountCurrent() &&
            withContext(Dispatchers.IO) { isCurrentImAccountReady(dataManager) }
        ) {
            return true
        }
        // Any failed readiness step retries here rather than returning false.
        delay(100)
    }
}

/**
 * Null unless the IM client's account is activityAccountUid and passes checkAccountAvailable.
 */
private fun ChatActivity.currentImDataManager(): IMDataManager? {
    val dataManager = IMCoreKitManager.instance.imDataManager ?: return null
    return dataManager.takeIf {
        IMClientManager.instance.IMAccount == activityAccountUid &&
            dataManager.checkAccountAvailable(activityAccountUid, false)
    }
}
