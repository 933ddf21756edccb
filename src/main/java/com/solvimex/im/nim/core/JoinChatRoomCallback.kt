/*
 * Wraps a join-room request and forwards its result to the caller's future only while
 * isAccountContextCurrent still accepts the account and generation captured at join time.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.listener.SimpleResultFuture

/** 仅当发起加入时的账号上下文仍有效时才转发加入聊天室的结果 */
internal class JoinChatRoomCallback(
    private val kit: IMCoreKit,
    private val joinAccount: String,
    private val joinGeneration: Long,
    private val dm: IMDataManager,
    private val callback: SimpleResultFuture<String>

) : RequestCallback<String> {

    override fun onSuccess(roomId: String) {
        if (kit.isAccountContextCurrent(joinAccount, joinGeneration, dm)) {
            callback.getCallback().onSuccess(roomId)
        } else {
            // A success that arrives after the context changed is turned into an exception rather
            // than dropped.
            callback.getCallback().onException(IllegalStateException("join room result ignored: IM account changed"))
        }
    }

    /**
     * Stale exceptions and failure codes are swallowed, so the future gets nothing from these
     * paths.
     */
    override fun onException(exception: Throwable) {
        if (kit.isAccountContextCurrent(joinAccount, joinGeneration, dm)) {
            callback.getCallback().onException(exception)
        }
    }

    override fun onFailed(code: Int) {
        if (kit.isAccountContextCurrent(joinAccount, joinGeneration, dm)) {
            callback.getCallback().onFailed(code)
        }
    }
}
