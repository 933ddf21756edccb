/*
 * Pairs a user summary with party details; only actType can change after construction.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class UserPartyBean(
        val userInfo: UserInfoBean? = null,
        val partyInfo: PartyInfoBean? = null,
        var actType: Int? = null
)
