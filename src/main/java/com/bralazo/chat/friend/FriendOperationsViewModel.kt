/*
 * Keeps the UI state for friend search, recommendations and the received and sent request lists in
 * one StateFlow, replacing it each time with a copy of the current value. Each public method
 * launches a coroutine in viewModelScope and calls the repository. It then writes the results, or
 * the failure message with a fallback text, into the state. The request lists load page by page
 * with a stored cursor, and each list has an in-flight flag. Apply, accept and reject report their
 * outcome through a callback, and accept and reject also update the matching received item.
 */
package com.bralazo.chat.friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralazo.chat.friend.model.FriendRequestItem
import com.bralazo.chat.friend.model.FriendRequestStatus
import com.bralazo.chat.friend.repository.FriendRepository
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 好友搜索、推荐以及好友请求相关操作的状态管理。
 */
class FriendOperationsViewModel(
    private val repository: FriendRepository = FriendRepositoryProvider.repository
) : ViewModel() {
    /**
     * While true, any further loadReceived call returns at once, so only one received-list request
     * runs at a time. It is set before the launch and cleared inside the coroutine once either
     * outcome has been handled.
     */
    private var receivedRequestInFlight = false
    private var sentRequestInFlight = false
    private val _state = MutableStateFlow(FriendOperationsState())
    val state: StateFlow<FriendOperationsState> = _state.asStateFlow()

    fun search(keyword: String) {
        // A blank query resets the results and the submitted flag without calling the repository;
        // an earlier error stays in the state.
        if (keyword.isBlank()) {
            _state.value = _state.value.copy(
                searchResults = emptyList(),
                hasSubmittedSearch = false,
                searchLoading = false
            )
            return
        }
        viewModelScope.launch {
            // Old results are cleared before the call so they do not show while the new search
            // loads.
            _state.value = _state.value.copy(
                loading = true,
                searchResults = emptyList(),
                hasSubmittedSearch = true,
                searchLoading = true
            )
            // The keyword is trimmed first, so "  bob " is searched as "bob".
            runCatching { repository.search(keyword.trim()) }
                .onSuccess { items ->
                    _state.value = _state.value.copy(
                        searchResults = items
                    )
                }
                .onFailure { throwable ->
                    _state.value = _state.value.copy(
                        searchResults = emptyList(),
                        error = throwable.message ?: "请求失败"
                    )
                }
            // This runs after both success and failure, because runCatching keeps the exception
            // from leaving the coroutine.
            _state.value = _state.value.copy(loading = false, searchLoading = false)
        }
    }

    fun loadRecommendations(refresh: Boolean = false) {
        launchRequest {
            val items = repository.recommendations(refresh)
            // Only the first 10 recommendations are kept, whatever the repository returns.
            _state.value = _state.value.copy(recommendations = items.take(10))
        }
    }

    fun loadReceived(loadMore: Boolean = false) {
        if (receivedRequestInFlight) return
        // The cursor is read before the launch, so the request and the later repeat check use the
        // same value.
        val cursor = _state.value.receivedCursor
        // 加载更多时没有有效游标则直接返回。
        if (loadMore && cursor.isNullOrBlank()) return
        receivedRequestInFlight = true
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true)
            // A plain load passes a null cursor, which starts again from the first page and
            // replaces the list instead of appending to it.
            runCatching { repository.getReceivedRequests(cursor = if (loadMore) cursor else null) }
                .onSuccess { result ->
                    val next = if (loadMore) _state.value.received + result.requests else result.requests
                    // When a page is appended, entries are de-duplicated by requestId. The next
                    // cursor is kept only if it is non-null and, on load-more, differs from the
                    // cursor just used. If a load-more with "c1" gets "c1" back, null is stored,
                    // and later load-more calls then return early.
                    _state.value = _state.value.copy(
                        received = next.distinctBy { item -> item.requestId },
                        receivedCursor = result.nextCursor.takeIf { nextCursor ->
                            nextCursor != null && (!loadMore || nextCursor != cursor)
                        }
                    )
                }
                .onFailure { throwable ->
                    _state.value = _state.value.copy(error = throwable.message ?: "请求失败")
                }
            receivedRequestInFlight = false
            _state.value = _state.value.copy(loading = false)
        }
    }

    fun loadSent(loadMore: Boolean = false) {
        // This guard and the cursor rules work the same way as in loadReceived, but use the
        // sent-list fields.
        if (sentRequestInFlight) return
        val cursor = _state.value.sentCursor
        // 同 received 列表一样，加载更多时没有有效游标则直接返回。
        if (loadMore && cursor.isNullOrBlank()) return
        sentRequestInFlight = true
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true)
            runCatching { repository.getSentRequests(cursor = if (loadMore) cursor else null) }
                .onSuccess { result ->
                    val next = if (loadMore) _state.value.sent + result.requests else result.requests
                    _state.value = _state.value.copy(
                        sent = next.distinctBy { item -> item.requestId },
                        sentCursor = result.nextCursor.takeIf { nextCursor ->
                            nextCursor != null && (!loadMore || nextCursor != cursor)
                        }
                    )
                }
                .onFailure { throwable ->
                    _state.value = _state.value.copy(error = throwable.message ?: "请求失败")
                }
            sentRequestInFlight = false
            _state.value = _state.value.copy(loading = false)
        }
    }

    /**
     * The state is not changed; the caller gets the wrapped result, including any exception.
     */
    fun apply(uid: String, note: String, callback: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            callback(runCatching { repository.apply(uid, note) })
        }
    }

    fun accept(item: FriendRequestItem, callback: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            // The repository is called with actionUid, while the local item is matched by
            // requestId.
            val result = runCatching { repository.accept(item.actionUid) }
            if (result.isSuccess) {
                // 操作成功后在本地把该请求标记为已接受。
                _state.value = _state.value.copy(
                    received = _state.value.received.map {
                        if (it.requestId == item.requestId) {
                            it.copy(status = FriendRequestStatus.ACCEPTED)
                        } else {
                            it
                        }
                    }
                )
            }
            // The callback runs after the list has been updated, so on success it already sees the
            // new status; on failure the list is unchanged.
            callback(result)
        }
    }

    fun reject(item: FriendRequestItem, callback: (Result<Unit>) -> Unit) {
        viewModelScope.launch {
            val result = runCatching { repository.reject(item.actionUid) }
            if (result.isSuccess) {
                // 操作成功后在本地把该请求标记为已拒绝。
                _state.value = _state.value.copy(
                    received = _state.value.received.map {
                        if (it.requestId == item.requestId) {
                            it.copy(status = FriendRequestStatus.REJECTED)
                        } else {
                            it
                        }
                    }
                )
            }
            callback(result)
        }
    }

    /**
     * A shared wrapper for calls that report only an error: it sets loading, records the failure
     * message or the fallback text, and clears loading after either outcome.
     */
    private fun launchRequest(block: suspend () -> Unit) {
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true)
            runCatching { block() }
                .onFailure { throwable ->
                    _state.value = _state.value.copy(error = throwable.message ?: "请求失败")
                }
                .also {
                    _state.value = _state.value.copy(loading = false)
                }
        }
    }
}
