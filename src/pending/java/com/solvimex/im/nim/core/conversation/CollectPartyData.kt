/*
 * A MessageBean with a mutable, nullable list of possibly null UserPartyBean entries; generated
 * equality ignores inherited state.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class CollectPartyData(
    var userPartyList: List<UserPartyBean?>? = null
) : MessageBean()
