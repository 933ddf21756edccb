/*
 * Pairs optional CollectPartyData and ChatRecommendData payloads, both defaulting to null, so an
 * empty instance is valid.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class ChatPartyFeedList(
    var collectPartyData: CollectPartyData? = null,
    var chatRecommendPartyData: ChatRecommendData? = null
)
