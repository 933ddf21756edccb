/*
 * Suspends until NimTcpClient.awaitConnect connects the bootstrap to realIp, then returns the
 * resulting ChannelFuture.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.nimlib.NimConfig
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFuture

internal class ChannelFutureConnector(
    private val bootstrap: Bootstrap,
    private val realIp: String
) {
    suspend operator fun invoke(): ChannelFuture {
        // The port is read on every call, not stored.
        val port = NimConfig.serverPort()
        return NimTcpClient.awaitConnect(bootstrap, realIp, port)
    }
}
