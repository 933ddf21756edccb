package com.bralazo.chat.friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.model.FriendConversation
import com.bralazo.chat.friend.model.FriendListUiState
import com.bralazo.chat.friend.model.FriendOnlineState
import com.bralazo.chat.friend.repository.FriendRepository
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import com.bralazo.chat.utils.ConversationPreviewFormatter
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.profilePeerUid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 好友列表：the friends of the signed-in account, each with its private conversation (preview, time,
 * unread), online state and last ping; a query filters the visible rows by name or ID.
 */
class FriendListViewModel(
    private val repository: FriendRepository = FriendRepositoryProvider.repository
) : ViewModel() {
    private val _state = MutableStateFlow(FriendListUiState())
    val state: StateFlow<FriendListUiState> = _state.asStateFlow()

    fun load() {
        val account = UserUtils.getUserInfo().uid
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val friends = runCatching { repository.getFriends() }
            val pending = runCatching { repository.getPendingApplyCount() }.getOrNull()
            if (UserUtils.getUserInfo().uid != account) return@launch
            friends.onSuccess { list ->
                val conversations = withContext(Dispatchers.IO) { conversationsByPeer(account) }
                val known = _state.value.allFriends.associateBy { it.user.uid }
                val rows = list.users.mapIndexed { index, user ->
                    val conversation = conversations[user.uid]
                    val old = known[user.uid]
                    FriendConversation(
                        user = user,
                        conversationId = conversation?.conversationId,
                        preview = ConversationPreviewFormatter.parse(conversation?.previewContent, conversation?.previewMessage?.type,
                            conversation?.previewMessage?.content, !conversation?.previewContent.isNullOrEmpty()),
                        lastMessageAt = conversation?.let { it.lastMessage?.sendTs ?: it.updateTime } ?: 0L,
                        unreadCount = conversation?.unReadCount ?: 0,
                        isOnline = old?.isOnline ?: false,
                        roomId = old?.roomId,
                        redName = old?.redName,
                        lastPingAt = old?.lastPingAt,
                        stableOrder = index,
                    )
                }.sortedWith(compareByDescending<FriendConversation> { it.lastMessageAt }.thenBy { it.stableOrder })
                _state.update {
                    it.copy(
                        loading = false,
                        total = list.total,
                        pendingApplyCount = pending ?: it.pendingApplyCount,
                        allFriends = rows,
                        visibleFriends = filter(rows, it.query),
                    )
                }
            }.onFailure { error ->
                _state.update { it.copy(loading = false, error = error.message ?: "加载失败") }
            }
        }
    }

    fun search(query: String) {
        _state.update { it.copy(query = query, visibleFriends = filter(it.allFriends, query)) }
    }

    fun setPendingApplyCount(count: Int) {
        _state.update { it.copy(pendingApplyCount = count) }
    }

    fun updateOnlineStatus(states: Map<String, FriendOnlineState>) {
        updateRows { row ->
            states[row.user.uid]?.let { row.copy(isOnline = it.online, roomId = it.roomId, redName = it.redName) } ?: row
        }
    }

    fun updateLastTimePing(ids: List<String>, pings: Map<String, Long>) {
        updateRows { row -> if (row.user.uid in ids) row.copy(lastPingAt = pings[row.user.uid]) else row }
    }

    fun delete(uid: String, callback: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            val result = runCatching { repository.deleteFriend(uid) }
            if (result.isSuccess) {
                _state.update { state ->
                    val rows = state.allFriends.filter { it.user.uid != uid }
                    state.copy(
                        total = (state.total - 1).coerceAtLeast(0),
                        allFriends = rows,
                        visibleFriends = filter(rows, state.query)
                    )
                }
            }
            callback(result)
        }
    }

    private fun updateRows(change: (FriendConversation) -> FriendConversation) {
        _state.update { state ->
            val rows = state.allFriends.map(change)
            state.copy(allFriends = rows, visibleFriends = filter(rows, state.query))
        }
    }

    private fun filter(rows: List<FriendConversation>, query: String): List<FriendConversation> {
        val keyword = query.trim()
        if (keyword.isEmpty()) return rows
        return rows.filter { it.displayName.contains(keyword, ignoreCase = true) || it.user.uid.contains(keyword) }
    }

    private fun conversationsByPeer(account: String): Map<String, IMConversation> = runCatching {
        if (IMClientManager.instance.IMAccount != account) return@runCatching emptyMap<String, IMConversation>()
        IMClientManager.instance.conversationService
            .getConversationsByTypeBlock(ConversationType.P2P)
            .mapNotNull { conversation -> conversation.profilePeerUid(account)?.let { it to conversation } }
            .toMap()
    }.getOrDefault(emptyMap())
}
