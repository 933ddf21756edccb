/*
 * Pairs an optional CollectParty with an optional ChatRecommendParty; either may be null.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class ChatPartyFeed(
    var collectParty: CollectParty? = null,
    var chatRecommendParty: ChatRecommendParty? = null
)
