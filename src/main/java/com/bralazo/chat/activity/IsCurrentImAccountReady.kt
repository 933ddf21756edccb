package com.bralazo.chat.activity

import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.IMDataManager

// Ready only while the given manager is still the active instance.
internal suspend fun ChatActivity.isCurrentImAccountReady(manager: IMDataManager): Boolean {
    // The identity check runs first, so a replaced manager skips isCurrentImDataReady.
    return IMCoreKitManager.instance.imDataManager === manager && isCurrentImDataReady()
}
