/*
 * Collects the friend view model's state for as long as the calling coroutine runs. On each
 * emission it ends the refresh, updates the friend and request counters, submits the visible
 * friends to the adapter and requests online statuses for all friends.
 */
package com.bralazo.chat.fragment

import androidx.core.view.isVisible
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.friend.FriendTimeFormatter

internal suspend fun FriendListFragment.observeFriendState() {
    friendViewModel.state.collect { state ->
        binding?.refreshLayout?.finishRefresh()
        binding?.friendCount?.let {
            it.isVisible = state.total > 0
            it.text = state.total.toString()
        }
        binding?.requestCount?.let {
            it.text = FriendTimeFormatter.unread(state.pendingApplyCount)
            it.isVisible = state.pendingApplyCount > 0
        }
        // Each submission gets a newer version number, so only the latest submit's callback
        // updates the empty view, which shows only for a non-blank query with no results.
        val submitVersion = ++friendListSubmitVersion
        friendAdapter.submitList(state.visibleFriends) {
            // Ignore callbacks from submissions that were superseded by a newer one.
            if (submitVersion != friendListSubmitVersion) return@submitList
            binding?.emptyView?.let {
                it.isVisible = state.query.isNotBlank() &&
                    !state.loading &&
                    state.visibleFriends.isEmpty() &&
                    friendAdapter.itemCount == 0
            }
        }
        state.error?.let { ToastUtils.showCenter(it) }
        requestOnlineStatuses(state.allFriends)
    }
}
