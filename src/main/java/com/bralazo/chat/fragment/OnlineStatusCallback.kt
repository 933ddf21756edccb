/*
 * Turns a presence response into online states for the requested ids and pushes them to the
 * fragment's friend view model. For friends that are offline and in no room, it then launches a
 * lifecycle-scoped fetch of last ping times. Both steps are skipped when fragment.isCurrentRequest
 * rejects this callback's version, account and owner, so a stale response cannot overwrite newer
 * state.
 */
package com.bralazo.chat.fragment

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.core.data.UserOnLineBean
import com.bralazo.chat.friend.model.FriendOnlineState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class OnlineStatusCallback(
    private val ids: List<String>,
    private val fragment: FriendListFragment,
    private val owner: LifecycleOwner,
    private val requestVersion: Int,
    private val accountUid: String
) : (UserOnLineBean) -> Unit {
    override fun invoke(bean: UserOnLineBean) {
        if (!fragment.isCurrentRequest(requestVersion, accountUid, owner)) {
            return
        }
        val onlineStates = bean.list.orEmpty().associateBy { it.uid }
        val allStates = ids.mapNotNull { userId ->
            val isOnline = onlineStates[userId]?.isOnline ?: bean.ret?.get(userId) ?: return@mapNotNull null
            val onlineState = onlineStates[userId]
            userId to FriendOnlineState(
                online = isOnline,
                roomId = onlineState?.roomId,
                redName = onlineState?.redName
            )
        }.toMap()
        fragment.friendViewModel.updateOnlineStatus(allStates)
        // Only offline users outside any room need their last ping time
        val offlineIds = allStates
            .filterValues { !it.online && it.roomId.isNullOrEmpty() }
            .keys
            .toList()
        if (offlineIds.isNotEmpty()) {
            // The job is kept on the fragment as lastPingRequestJob and runs in owner's lifecycle
            // scope.
            fragment.lastPingRequestJob = owner.lifecycleScope.launch {
                try {
                    val pings = fragment.conversationViewModel.getLastTimePingSuspend(offlineIds)
                    // Checked again after the suspend call, because a newer request may have
                    // started while it waited.
                    if (fragment.isCurrentRequest(requestVersion, accountUid, owner)) {
                        fragment.friendViewModel.updateLastTimePing(offlineIds, pings)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it still propagates; any other failure is only
                    // logged.
                    throw e
                } catch (e: Exception) {
                    Log.w("FriendPresence", "getLastTimePing failed", e)
                }
            }
        }
    }
}
