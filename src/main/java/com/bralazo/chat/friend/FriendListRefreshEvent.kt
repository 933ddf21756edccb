/*
 * Singleton with no fields, used as a signal for a friend list refresh.
 */
package com.bralazo.chat.friend

object FriendListRefreshEvent
