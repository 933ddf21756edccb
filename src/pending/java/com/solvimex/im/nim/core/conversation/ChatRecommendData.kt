/*
 * A MessageBean holding a nullable list of possibly null UserPartyBean entries; generated equality
 * compares only that list, ignoring inherited state.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class ChatRecommendData(
    val userPartyList: List<UserPartyBean?>? = null
) : MessageBean()
