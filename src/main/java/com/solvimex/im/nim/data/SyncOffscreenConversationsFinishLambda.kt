/*
 * Dispatches a syncInfo conversation change for the ids written by a background sync chain, only
 * while the manager is still current for the chain's generation.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.core.IMCoreKitManager

internal class SyncOffscreenConversationsFinishLambda(
    private val manager: IMDataManager,
    private val generation: Long,
    private val changedIds: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        if (manager.isCurrent(generation)) {
            IMCoreKitManager.instance
                .getIMEventDispatcher()
                ?.dispatchConversationCustomChange("syncInfo", changedIds)
        }
    }
}
