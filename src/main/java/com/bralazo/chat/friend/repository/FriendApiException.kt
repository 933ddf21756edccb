/*
 * Exception that carries a numeric code alongside its message.
 */
package com.bralazo.chat.friend.repository

class FriendApiException(
    val code: Int,
    override val message: String
) : RuntimeException(message)
