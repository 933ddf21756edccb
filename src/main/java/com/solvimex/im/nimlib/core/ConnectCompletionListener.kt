/*
 * Bridges a Netty connect future to a suspended coroutine: when the connect finishes, the listener
 * resumes the continuation with either the future or the failure's cause.
 */
package com.solvimex.im.nimlib.core

import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import kotlinx.coroutines.CancellableContinuation

internal class ConnectCompletionListener(
    private val continuation: CancellableContinuation<ChannelFuture>
) : ChannelFutureListener {
    override fun operationComplete(future: ChannelFuture) {
        // Nobody is waiting any more; close a channel that connected too late.
        if (continuation.isCancelled) {
            if (future.isSuccess) future.channel().close()
            return
        }
        when (future.isSuccess) {
            true -> continuation.resumeWith(Result.success(future))
            false -> {
                // A failed future may carry no cause, so a fallback exception still resumes the
                // caller with an error.
                val cause = future.cause() ?: IllegalStateException("IM connect failed")
                continuation.resumeWith(Result.failure(cause))
            }
        }
    }
}
