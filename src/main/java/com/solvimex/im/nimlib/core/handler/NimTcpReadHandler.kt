/*
 * Turns raw TCP frames from a Netty pipeline into typed IM reply objects and hands them to the
 * client's message dispatcher. Each frame is split by ProtocolMsg into a 12-byte header and a
 * body, checked against a list of accepted command types, decrypted when its type needs it, and
 * parsed as a protobuf message. Frames from a channel that is no longer the client's current one
 * are dropped, using the generation that NimTcpClient.captureChannelGeneration returns. Channel
 * lifecycle callbacks log, report diagnostics and close the channel. Diagnostic reports of each
 * kind share companion timestamps, so there is at most one per 5 seconds across all handler
 * instances.
 */
package com.solvimex.im.nimlib.core.handler

import android.os.SystemClock
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.core.NimCryptManager
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.proto.ProtoMessage
import com.solvimex.im.nimlib.core.protomsgs.reply.NimAuthReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimBaseReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimBroadcastMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimControlNotifyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimKeyReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimKickOutNotifyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimLogoutReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimOnlineReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimPongReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimPushNotifyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimServerAckReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimSyncReplyMsg
import com.solvimex.im.nimlib.utils.NimLibUtils
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicLong

class NimTcpReadHandler(private val mImsClient: NimTcpClient) : ChannelInboundHandlerAdapter() {

    /**
     * Forwards the parsed reply together with the generation and channel id captured when the
     * frame was read, so the dispatcher gets the connection the frame came from, not whatever
     * channel is current by then.
     */
    private fun dispatch(responseSocket: NimImplReplyMsg, connectionGeneration: Long, channelId: String) {
        mImsClient.msgDispatcher.receivedNetworkMsg(responseSocket, connectionGeneration, channelId)
    }

    /**
     * 建立连接会回调此方法
     *
     * @param ctx
     * @throws Exception
     */
    @Throws(Exception::class)
    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
        // The peer address is only logged; no client state changes when a channel becomes active.
        val socketAddress = ctx.channel().remoteAddress() as InetSocketAddress
        val hostAddress = socketAddress.address.hostAddress
        val port = socketAddress.port
        val hostAndPort = Pair(hostAddress, port)
        LogUtils.i("Nim-Channel", "channel active host : ${hostAndPort.first} port : ${hostAndPort.second}")
    }

    /**
     * 断开连接会回调此方法
     *
     * @param ctx
     * @throws Exception
     */
    @Throws(Exception::class)
    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        LogUtils.i("Nim-Channel", "channel inactive")
        val socketChannel: Channel = ctx.channel()
        // The diagnostic report is sent before the client is told, and the client receives the
        // channel while it is still unclosed here.
        IMAccountDataDiagnostics.reportTransport(
                "channel_inactive_callback",
                mapOf("channel_id" to socketChannel.id().toString()))
        mImsClient.onChannelInactive(socketChannel)
        socketChannel.close()
        ctx.close()
    }

    /**
     * 收到任何消息都回调此方法
     *
     * @param ctx
     * @param msg 消息体
     * @throws Exception
     */
    @Throws(Exception::class)
    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        // Pong, auth reply and secret-key reply bodies are sent unencrypted
        fun isRealBody(type: Int): Boolean {
            return type == ProtoMessage.CmdType.SysPong.number || type == ProtoMessage.CmdType.AuthRep.number ||
                    type == ProtoMessage.CmdType.GetSecretKeyRes.number
        }

        // The base adapter passes msg on to the next inbound handler first; this handler keeps
        // using the same msg object afterwards.
        super.channelRead(ctx, msg)
        // Taken before the stale check and parsing, so both frameReceivedElapsedMs and the
        // slow-parse cost include decryption and protobuf parsing.
        val frameStartElapsedMs = SystemClock.elapsedRealtime()
        // A null generation means this channel is no longer the client's current one; the frame is
        // dropped and this channel is not closed here.
        val channelGeneration = mImsClient.captureChannelGeneration(ctx.channel())
        if (channelGeneration == null) {
            LogUtils.w("Nim-Channel", "ignore message from stale channel id=${ctx.channel().id()} current=${mImsClient.getChannelId()}")
            return
        }
        // Reported before parsing, so read activity is recorded even for frames that are later
        // dropped or fail to parse.
        mImsClient.onCurrentChannelRead(ctx.channel(), channelGeneration)
        val result: NimBaseReplyMsg = try {
            // The pipeline must deliver each whole frame as a ByteArray; any other type throws
            // ClassCastException, which is caught below and closes the channel.
            val protocolMsg = ProtocolMsg(msg as ByteArray)

            // Accepted types go on to decryption. Any other type returns before decryption or
            // parsing, with a throttled warning, and the channel stays open.
            when (protocolMsg.msgType) {
                ProtoMessage.CmdType.SysPong.number,
                ProtoMessage.CmdType.AuthRep.number,
                ProtoMessage.CmdType.MsgSeverAck.number,
                ProtoMessage.CmdType.MsgNotify.number,
                ProtoMessage.CmdType.MsgSyncReply.number,
                ProtoMessage.CmdType.LogoutRep.number,
                ProtoMessage.CmdType.QueryOnlineRep.number,
                ProtoMessage.CmdType.CmdKickOutNotify.number,
                ProtoMessage.CmdType.GetSecretKeyRes.number,
                ProtoMessage.CmdType.CmdBroadcastMessage.number,
                ProtoMessage.CmdType.CmdPushNotify.number,
                ProtoMessage.CmdType.CmdControlNotify.number -> Unit
                else -> {
                    if (shouldWriteDiagnosticLog(lastUnsupportedTypeLogAt)) {
                        LogUtils.w(
                                "Nim-Channel",
                                "ignore unsupported IM message type=${protocolMsg.msgType}, channel=${ctx.channel().id()}",
                        )
                    }
                    return
                }
            }
            // Every other listed type is decrypted with the frame's seq bytes, which requires a
            // logged-in session. Without one, the frame is dropped and the channel stays open.
            // A frame of exactly 12 bytes carries an empty body, which parses to default fields.
            val rawBody = protocolMsg.msgBody ?: ByteArray(0)
            // Types matched by isRealBody skip both the login check and decryption, so pong, auth
            // and key replies are handled before a session exists.
            val realBody = if (isRealBody(protocolMsg.msgType)) rawBody else {
                val service = PassportManager.getService(PassportConnService::class)
                if (!service.isLogin()) {
                    if (protocolMsg.msgType == ProtoMessage.CmdType.MsgSyncReply.number &&
                            shouldWriteDiagnosticLog(lastSyncFrameNotLoginLogAt)
                    ) {
                        IMAccountDataDiagnostics.reportTransport(
                                "sync_reply_frame_dropped_not_login",
                                mapOf(
                                        "channel_id" to ctx.channel().id().toString(),
                                        "generation" to channelGeneration.toString(),
                                ))
                    }
                    Log.w("Nim-Channel", "no login state, ignore it msg type ${protocolMsg.msgType}")
                    return
                }
                // An empty body is passed through as is, so decryption is never called with zero
                // bytes.
                if (rawBody.isEmpty()) rawBody else
                    NimCryptManager.getRealBody(NimCryptManager.Mode.MODE_DECRYPT, protocolMsg.msgSeq, rawBody)
            }
            // A malformed body makes parseFrom throw, which lands in the catch block and closes
            // the channel.
            when (protocolMsg.msgType) {
                ProtoMessage.CmdType.SysPong.number -> {
                    // The pong reply body is read with the PongRequest message type, merged into a
                    // fresh builder.
                    NimPongReplyMsg(ProtoMessage.PongRequest.newBuilder().mergeFrom(realBody).build())
                }
                ProtoMessage.CmdType.AuthRep.number -> {
                    NimAuthReplyMsg(ProtoMessage.AuthReply.parseFrom(realBody))
                }
                ProtoMessage.CmdType.MsgSeverAck.number -> {
                    NimServerAckReplyMsg(ProtoMessage.SendAckNotify.parseFrom(realBody))
                }
                ProtoMessage.CmdType.MsgNotify.number -> {
                    NimNotifyReplyMsg(ProtoMessage.MsgNotifyBody.parseFrom(realBody))
                }
                ProtoMessage.CmdType.MsgSyncReply.number -> {
                    NimSyncReplyMsg(ProtoMessage.SyncMessagesReply.parseFrom(realBody))
                }
                ProtoMessage.CmdType.LogoutRep.number -> {
                    NimLogoutReplyMsg(ProtoMessage.LogoutReply.parseFrom(realBody))
                }
                ProtoMessage.CmdType.QueryOnlineRep.number -> {
                    NimOnlineReplyMsg(ProtoMessage.QueryOnlineReply.parseFrom(realBody))
                }
                ProtoMessage.CmdType.CmdKickOutNotify.number -> {
                    NimKickOutNotifyMsg(ProtoMessage.KickOutNotify.parseFrom(realBody))
                }
                ProtoMessage.CmdType.GetSecretKeyRes.number -> {
                    NimKeyReplyMsg(ProtoMessage.GetSecretKeyResp.parseFrom(realBody))
                }
                ProtoMessage.CmdType.CmdBroadcastMessage.number -> {
                    NimBroadcastMsg(ProtoMessage.BroadcastMessage.parseFrom(realBody))
                }
                ProtoMessage.CmdType.CmdPushNotify.number -> {
                    NimPushNotifyMsg(ProtoMessage.PushNotify.parseFrom(realBody))
                }
                ProtoMessage.CmdType.CmdControlNotify.number -> {
                    NimControlNotifyMsg(ProtoMessage.ControlNotify.parseFrom(realBody))
                }
                else -> {
                    // The earlier when has already returned for every other type, so this branch
                    // only completes the expression.
                    return
                }
            }
        } catch (error: Exception) {
            // Reached for a bad cast, a malformed header or body length, a decryption failure or a
            // protobuf error. The report and the log are throttled, the message is cut to 160
            // characters, and the channel is closed whether or not anything was logged.
            if (shouldWriteDiagnosticLog(lastFrameParseLogAt)) {
                IMAccountDataDiagnostics.reportTransport(
                        "frame_parse_exception",
                        mapOf(
                                "channel_id" to ctx.channel().id().toString(),
                                "generation" to channelGeneration.toString(),
                                "exception" to error.javaClass.simpleName,
                                "message" to error.localizedMessage.orEmpty().take(160),
                        ))
                LogUtils.w("Nim-Channel", "IM frame parse failed: ${error.message}", error)
            }
            if (ctx.channel().isOpen) {
                ctx.close()
            }
            return
        }
        // Records the arrival time on the reply before it is dispatched, so later stages can
        // measure from when the frame was read.
        result.frameReceivedElapsedMs = frameStartElapsedMs
        if (result is NimSyncReplyMsg) {
            // Sync replies also register their request id with the client, using the same arrival
            // time.
            mImsClient.recordSyncReplyFrame(result.mRequestId, frameStartElapsedMs)
        }
        val parseCost = SystemClock.elapsedRealtime() - frameStartElapsedMs
        // Example: start at 10_000 ms and end at 10_620 ms gives 620, which is reported if no
        // slow-frame report was sent in the last 5 s; runCatching keeps a failing report from
        // stopping dispatch.
        if (parseCost >= 500L && shouldWriteDiagnosticLog(lastSlowFrameLogAt)) {
            runCatching {
                IMAccountDataDiagnostics.reportTransport(
                        "im_frame_parse_slow",
                        mapOf(
                                "elapsed_ms" to parseCost.toString(),
                                "message_type" to result.javaClass.simpleName,
                                "request_id" to ((result as? NimSyncReplyMsg)?.mRequestId ?: ""),
                                "channel_id" to ctx.channel().id().toString(),
                        ))
            }
        }
        dispatch(result, channelGeneration, ctx.channel().id().toString())
    }

    @Throws(Exception::class)
    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        // The base adapter passes the cause on to the next handler before this one classifies and
        // reports it.
        super.exceptionCaught(ctx, cause)
        LogUtils.w("Nim-Channel", "exception caught; close current channel for recovery: ${cause.message}", cause)
        // The first matching substring wins, case-insensitively: "Connection reset by peer" gives
        // connection_reset, and a null message gives other.
        val reason = when {
            cause.message?.contains("reset", ignoreCase = true) == true -> "connection_reset"
            cause.message?.contains("broken pipe", ignoreCase = true) == true -> "broken_pipe"
            cause.message?.contains("timed out", ignoreCase = true) == true -> "timeout"
            cause.message?.contains("network is unreachable", ignoreCase = true) == true -> "network_unreachable"
            cause.message?.contains("host is unreachable", ignoreCase = true) == true -> "host_unreachable"
            cause.message?.contains("aborted", ignoreCase = true) == true -> "connection_aborted"
            else -> "other"
        }
        IMAccountDataDiagnostics.reportTransport(
                "channel_exception",
                mapOf(
                        "channel_id" to ctx.channel().id().toString(),
                        "exception" to cause.javaClass.simpleName,
                        "reason" to reason,
                ))
        // Every caught exception closes the channel, whatever its reason.
        ctx.close()
    }

    /**
     * Parses a single frame in one pass over its bytes. Fields are filled in the init block, so
     * msgType and msgSeq stay zeros when the frame is shorter than their header slots.
     */
    class ProtocolMsg(msgBytes: ByteArray) {
        var msgType = 0
        var msgBody: ByteArray? = null
        var msgSeq: ByteArray

        override fun toString(): String {
            return "ProtocolMsg{" +
                    "msgType= " + msgType +
                    ", msgBody= " + msgBody + '}'
        }

        /**
         * Body bytes start at offset 12, and the body array is created at the first of them, sized
         * by the two length bytes. Example: a 16-byte frame whose length field reads 4 gives a
         * 4-byte body. Fewer body bytes than declared leave zeros at the end; more than declared
         * throw out of bounds, which channelRead catches.
         */
        init {
            // Header layout: [0,2) [2,4) type [4,6) seq [6,10) body length [10,12), body from 12
            val firstHeaderBytes = ByteArray(2)
            val secondHeaderBytes = ByteArray(2)
            val msgTypeBytes = ByteArray(2)
            val bodyLengthBytes = ByteArray(2)
            val seqBytes = ByteArray(4)
            val length = msgBytes.size
            for (i in 0 until length) {
                if (i < 2) {
                    firstHeaderBytes[i] = msgBytes[i]
                } else if (2 <= i && i < 4) {
                    secondHeaderBytes[i - 2] = msgBytes[i]
                } else if (4 <= i && i < 6) {
                    msgTypeBytes[i - 4] = msgBytes[i]
                } else if (6 <= i && i < 10) {
                    seqBytes[i - 6] = msgBytes[i]
                } else if (10 <= i && i < 12) {
                    bodyLengthBytes[i - 10] = msgBytes[i]
                } else {
                    // The body length is read here, after bytes 10 and 11 have been copied, so it
                    // is never taken from an unread length field.
                    if (msgBody == null) {
                        msgBody = ByteArray(NimLibUtils.byteArrayToInt(bodyLengthBytes[0], bodyLengthBytes[1]))
                    }
                    msgBody!![i - 12] = msgBytes[i]
                }
            }
            msgSeq = seqBytes
            // Type bytes 4 and 5 are combined by NimLibUtils.byteArrayToInt, which also sets the
            // byte order used for the body length.
            msgType = NimLibUtils.byteArrayToInt(msgTypeBytes[0], msgTypeBytes[1])
        }
    }

    private companion object {
        /**
         * Minimum gap between two diagnostics of the same kind, measured on the elapsedRealtime
         * clock.
         */
        private const val DIAGNOSTIC_LOG_INTERVAL_MS = 5_000L
        /**
         * Companion fields are shared by every handler instance. Each kind of diagnostic has its
         * own timestamp, so throttling one kind never holds back another.
         */
        private val lastFrameParseLogAt = AtomicLong(0L)
        private val lastSlowFrameLogAt = AtomicLong(0L)
        private val lastSyncFrameNotLoginLogAt = AtomicLong(0L)
        private val lastUnsupportedTypeLogAt = AtomicLong(0L)

        /**
         * The compare-and-set loop lets exactly one caller per window return true. Example:
         * previous 3_000 and now 9_000 give a gap of 6_000, so the timestamp becomes 9_000 and the
         * call returns true; a call at 9_001 sees a gap of 1 and returns false. If another thread
         * updates the timestamp first, the loop re-reads it and checks the gap again.
         */
        private fun shouldWriteDiagnosticLog(lastLogAt: AtomicLong): Boolean {
            val now = SystemClock.elapsedRealtime()
            do {
                val previous = lastLogAt.get()
                if (now - previous < DIAGNOSTIC_LOG_INTERVAL_MS) return false
            } while (!lastLogAt.compareAndSet(previous, now))
            return true
        }
    }

}
