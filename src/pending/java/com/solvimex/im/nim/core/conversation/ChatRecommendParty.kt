/*
 * Wraps a ChatRecommendData payload with a required integer code; the payload defaults to null.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class ChatRecommendParty(
    val code: Int,
    val data: ChatRecommendData? = null
)
