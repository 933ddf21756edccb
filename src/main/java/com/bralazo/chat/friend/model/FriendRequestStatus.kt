/*
 * Lists the states a request can hold; FriendRequestItem defaults to PENDING.
 */
package com.bralazo.chat.friend.model

enum class FriendRequestStatus {
    PENDING,
    ACCEPTED,
    REJECTED,
}
