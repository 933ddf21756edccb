/*
 * Pairs a user id with an Int online flag, and both can be changed.
 */
package cn.ixtelix.uki.nimlib

import androidx.annotation.IntDef

class NimOnlineStatus(
        var mUid: Long,
        @OnlineState
        var mStatus: Int
) {
    companion object {
        const val STATE_OFFLINE = 0
        const val STATE_ONLINE = 1
    }

    /**
     * With source retention, only lint checks this rule, so any Int is still accepted at runtime.
     */
    @IntDef(STATE_OFFLINE, STATE_ONLINE)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class OnlineState


    override fun toString(): String {
        return "NimOnlineStatus(mUid=$mUid, mStatus=$mStatus)"
    }

}
