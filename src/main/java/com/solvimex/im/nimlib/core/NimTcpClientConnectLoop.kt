/*
 * Runs the connect loop for one connection generation. Each pass waits for a usable network,
 * resolves the server host, and opens a Netty TCP channel within a bounded timeout. On success the
 * channel is published on NimTcpClient and the key message is sent. On failure the attempt is
 * reported and retried after reConnectInterval. The loop ends on cancellation, on app shutdown, or
 * once connectionGeneration moves past the generation it was started with. On exit, connectJob is
 * cleared only if it still holds this coroutine's job.
 */
package com.solvimex.im.nimlib.core

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.imbase.net.NetworkManager
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimOnEventObserver
import com.solvimex.im.nimlib.core.NimTcpClient.connResultListener
import com.solvimex.im.nimlib.core.NimTcpClient.connectJob
import com.solvimex.im.nimlib.core.NimTcpClient.connectionGeneration
import com.solvimex.im.nimlib.core.NimTcpClient.connectionStatusChanged
import com.solvimex.im.nimlib.core.NimTcpClient.hasUsableNetwork
import com.solvimex.im.nimlib.core.NimTcpClient.lastConnectProgressElapsedRealtime
import com.solvimex.im.nimlib.core.NimTcpClient.mChannel
import com.solvimex.im.nimlib.core.NimTcpClient.mChannelFuture
import com.solvimex.im.nimlib.core.NimTcpClient.reportConnectStage
import com.solvimex.im.nimlib.core.NimTcpClient.reportTransport
import com.solvimex.im.nimlib.core.NimTcpClient.resolveConnectHost
import com.solvimex.im.nimlib.core.NimTcpClient.sendMessage
import com.solvimex.im.nimlib.core.protomsgs.send.NimKeySendMsg
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * connectGeneration is the connectionGeneration value this loop belongs to, and isRetry only
 * labels the reports. The bootstrap's event loop group is shut down here if the attempt turns out
 * to be stale.
 */
internal suspend fun CoroutineScope.connectLoop(connectGeneration: Long, isRetry: Boolean, bootstrap: Bootstrap) {
    // Captured up front so the finally block can tell whether connectJob has since been replaced
    // by another job.
    val currentJob = coroutineContext[Job]
    try {
        // Starting at null forces one network_ready or network_wait report on the first pass.
        // After that, a report is sent only when readiness flips.
        var lastNetworkReady: Boolean? = null
        var dnsStartReported = false
        var tcpStartReported = false
        // The generation is rechecked on every pass, so bumping connectionGeneration elsewhere
        // stops this loop at its next iteration.
        while (isActive && !AppExitGuard.shuttingDown && connectGeneration == connectionGeneration.get()) {
            // Refreshed at the top of every pass, including passes that only wait for the network.
            lastConnectProgressElapsedRealtime = SystemClock.elapsedRealtime()
            val networkReady = hasUsableNetwork()
            if (lastNetworkReady != networkReady) {
                reportConnectStage(
                    if (networkReady) "network_ready" else "network_wait",
                    mapOf(
                        "network_connected" to networkReady.toString(),
                        "source" to if (NetworkManager.isConnected()) {
                            "network_manager_connected"
                        } else {
                            "network_manager_disconnected"
                        },
                        "is_retry" to isRetry.toString()
                    )
                )
                lastNetworkReady = networkReady
            }
            // Without a usable network no connect is attempted. The loop sleeps one reconnect
            // interval and then rechecks its exit conditions.
            if (!networkReady) {
                delay(NimConfig.reConnectInterval())
                continue
            }
            // stage stays "dns" until host resolution returns and becomes "tcp" before connecting.
            // The catch block reports it as the phase that failed.
            var stage = "dns"
            val stageStartedAt = SystemClock.elapsedRealtime()
            try {
                reportTransport(
                    "connect_attempt",
                    mapOf(
                        "host" to NimConfig.serverHost(),
                        "port" to NimConfig.serverPort().toString(),
                        "is_retry" to isRetry.toString()
                    )
                )
                // The stage reports are sent only for the first attempt of this loop
                if (!dnsStartReported) {
                    reportConnectStage(
                        "dns_start",
                        mapOf(
                            "is_retry" to isRetry.toString()
                        )
                    )
                    dnsStartReported = true
                }
                // Measured only for the elapsed_ms of the one-time tcp_start report.
                val resolveStartedAt = SystemClock.elapsedRealtime()
                // If the resolved host equals the configured host, tcp_start reports source
                // configured_host; otherwise it reports httpdns.
                val realHost = resolveConnectHost(NimConfig.serverHost())
                lastConnectProgressElapsedRealtime = SystemClock.elapsedRealtime()
                LogUtils.i("Nim-Connect", "connect origin host ${NimConfig.serverHost()}, real ip (http dns) : $realHost")
                if (!tcpStartReported) {
                    reportConnectStage(
                        "tcp_start",
                        mapOf(
                            "is_retry" to isRetry.toString(),
                            "elapsed_ms" to (SystemClock.elapsedRealtime() - resolveStartedAt).toString(),
                            "source" to if (realHost == NimConfig.serverHost()) "configured_host" else "httpdns"
                        )
                    )
                    tcpStartReported = true
                }
                stage = "tcp"
                val custom = NimConfig.timeoutConnect()
                // Configured timeout, at least 10 s, plus a 2 s margin
                val connectTimeout = maxOf(custom, 10 * 1000L) + 2 * 1000L
                // With timeoutConnect 5000 the limit is 12000 ms; with 15000 it is 17000 ms. When
                // the limit expires, withTimeoutOrNull yields null and a SocketTimeoutException is
                // thrown, so the attempt is handled like any other failure.
                val channelFuture = withTimeoutOrNull(connectTimeout) {
                    val future = bootstrap.connect(
                        realHost,
                        NimConfig.serverPort()
                    )
                    // Bridges Netty's listener to the coroutine. Success resumes with the future,
                    // and failure rethrows its cause here. Cancellation, including the timeout,
                    // cancels the pending connect future.
                    suspendCancellableCoroutine<ChannelFuture> { cont ->
                        cont.invokeOnCancellation { future.cancel(true) }
                        future.addListener(ChannelFutureListener { f ->
                            if (f.isSuccess) cont.resume(f) else cont.resumeWithException(f.cause())
                        })
                    }
                } ?: throw SocketTimeoutException("IM TCP connect timed out")
                val channel = channelFuture.channel()
                // A newer connection attempt has started meanwhile: drop this channel
                if (connectGeneration != connectionGeneration.get()) {
                    channel.close()
                    // The stale attempt also shuts its bootstrap's event loop group down
                    // gracefully and returns without touching mChannel or mChannelFuture.
                    bootstrap.config().group().shutdownGracefully()
                    return
                }
                // The channel is published on NimTcpClient only after the generation check has
                // passed.
                mChannelFuture = channelFuture
                mChannel = channel
                // When this channel later closes, the parent group of its event loop is shut down
                // gracefully.
                channel.closeFuture()?.addListener(ChannelFutureListener { future ->
                    future.channel()?.eventLoop()?.parent()?.shutdownGracefully()
                })
                connResultListener.connectSuccess()
                reportTransport(
                    if (isRetry) "reconnect_success" else "connect_success",
                    mapOf(
                        "channel_id" to channel.id().toString(),
                        "is_retry" to isRetry.toString(),
                        "phase" to "tcp",
                        "ready" to "false"
                    )
                )
                // TCP success is reported with ready=false and CONNECT_STATE_SUCCESS_NO_KEY before
                // the key message is sent. The loop then ends.
                connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_NO_KEY)
                sendMessage(NimKeySendMsg())
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other error, the connect timeout included, counts as one failed attempt. The
                // listener is told, and the failing phase and its elapsed time are reported.
                lastConnectProgressElapsedRealtime = SystemClock.elapsedRealtime()
                connResultListener.connectFail()
                reportTransport(
                    "connect_failed",
                    mapOf(
                        "phase" to stage,
                        "elapsed_ms" to (SystemClock.elapsedRealtime() - stageStartedAt).toString(),
                        "exception" to e.javaClass.simpleName,
                        "message" to (e.localizedMessage ?: "")
                    )
                )
                LogUtils.w("Nim-Channel", "connect error ${e.localizedMessage}")
            }
            // Reached only after a failed attempt, because success and stale-generation paths
            // return above.
            delay(NimConfig.reConnectInterval())
        }
    } finally {
        // Locks on NimTcpClient and clears connectJob only while it is still this job, so a newer
        // loop's job stored meanwhile is left in place.
        synchronized(NimTcpClient) {
            if (connectJob === currentJob) {
                connectJob = null
            }
        }
    }
}
