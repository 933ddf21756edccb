/*
 * A sync request that reuses the parent's SyncMessageRequest encoding but takes a fresh sequence
 * and its own resend values: a count of 1 and an interval of 3000 ms. notifySyncToken is left at
 * its null default.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.solvimex.im.nimlib.utils.NimLibUtils

/**
 * 本地发起的同步消息请求.
 */
class NimSyncMsgLocalMsg(lastSequence: Long,
                         syncAccount: String,
                         operationId: String) : NimSyncMsgSendMsg(lastSequence, syncAccount, operationId) {


    /**
     * This runs after the parent constructor, so the sequence set here replaces any value the base
     * class assigned.
     */
    init {
        sequence = NimLibUtils.generateSequence()
    }

    companion object {
        /** 默认同步会话消息重发次数 */
        private const val DEFAULT_RESEND_COUNT = 1

        /** 默认同步会话消息重发间隔（毫秒） */
        private const val DEFAULT_RESEND_INTERVAL: Long = 3000
    }

    override fun timeoutResendMsgCount(): Int {
        return DEFAULT_RESEND_COUNT
    }

    override fun timeoutResendMsgInterval(): Long {
        return DEFAULT_RESEND_INTERVAL
    }

    override fun toString(): String {
        return "NimSyncMsgLocalMsg(sequence=$sequence, requestId=$requestId, time=$time, lastSequence=$lastSequence, syncAccount=$syncAccount, operationId=$syncOperationId)"
    }


}
