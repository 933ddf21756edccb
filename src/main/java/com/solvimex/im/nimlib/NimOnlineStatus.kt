/*
 * Pairs a user id with an online status Int, where STATE_OFFLINE is 0 and STATE_ONLINE is 1.
 */
package com.solvimex.im.nimlib

import androidx.annotation.IntDef

class NimOnlineStatus(
    var mUid: Long,
    var mStatus: Int
){
    override fun toString(): String {
        return "NimOnlineStatus(mUid=$mUid, mStatus=$mStatus)"
    }

    companion object{
       const val STATE_OFFLINE = 0
       const val STATE_ONLINE = 1
    }

    /**
     * Source retention: lint checks the constraint on annotated parameters, and it is gone at
     * runtime.
     */
    @IntDef(STATE_OFFLINE, STATE_ONLINE)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class OnlineState
}
