/*
 * Holds the repository the app uses, LiveFriendRepository by default, until installNetwork swaps
 * in one built over a given API.
 */
package com.bralazo.chat.friend.repository

import com.bralazo.chat.friend.api.FriendApi

object FriendRepositoryProvider {
    /**
     * Volatile makes the swap visible to coroutines on other threads.
     */
    @Volatile
    var repository: FriendRepository = LiveFriendRepository

    fun installNetwork(api: FriendApi) {
        repository = NetworkFriendRepository(api)
    }
}
