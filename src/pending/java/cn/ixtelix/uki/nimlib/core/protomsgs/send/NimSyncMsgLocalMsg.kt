/*
 * Reuses the sync message request's command type and body unchanged. It assigns its own sequence
 * when constructed, and it overrides the timeout resend policy with its own count and interval.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.utils.NimLibUtils

/**
 * This private mLastSeq holds the same value passed to the parent. Here it is read only by
 * toString.
 */
class NimSyncMsgLocalMsg(private val mLastSeq: Long) : NimSyncMsgSendMsg(mLastSeq) {

    init {
        // Runs after the parent constructors, so it replaces any sequence they set with one from
        // NimLibUtils.generateSequence.
        sequence = NimLibUtils.generateSequence()
    }

    companion object {
        /** 超时重发次数  */
        private const val DEFAULT_RESEND_COUNT = 1
        /** 超时重发时间间隔默认值  */
        private const val DEFAULT_RESEND_INTERVAL = 3000L
    }

    /**
     * Returns 1, the constant from the companion object.
     */
    override fun timeoutResendMsgCount(): Int {
        return DEFAULT_RESEND_COUNT
    }

    override fun timeoutResendMsgInterval(): Long {
        return DEFAULT_RESEND_INTERVAL
    }

    override fun toString(): String {
        return "NimSyncMsgLocalMsg(sequence = $sequence, requestId = $requestId, time = $time, mLastSeq=$mLastSeq)"
    }

}
