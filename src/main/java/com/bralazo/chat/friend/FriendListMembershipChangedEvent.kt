/*
 * Event carrying the uid of the account whose friend list membership changed.
 */
package com.bralazo.chat.friend

data class FriendListMembershipChangedEvent(val accountUid: String)
