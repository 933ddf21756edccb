/*
 * Wraps a CollectPartyData payload with a required integer code; both fields stay mutable.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class CollectParty(
    var code: Int,
    var data: CollectPartyData? = null
)
