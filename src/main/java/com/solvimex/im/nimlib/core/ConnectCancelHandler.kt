package com.solvimex.im.nimlib.core

import io.netty.channel.ChannelFuture

internal class ConnectCancelHandler(
    private val future: ChannelFuture
) : (Throwable?) -> Unit {
    /**
     * Runs on cancellation; the cause is not consulted, and the connect is always cancelled.
     */
    override fun invoke(throwable: Throwable?) {
        future.cancel(true)
        // The connect may already have completed; don't leak the channel.
        if (future.isSuccess) {
            future.channel().close()
        }
    }
}
