/*
 * Turns Netty idle events into keep-alive actions for the client. A read-idle event is passed to
 * the client's onChannelReadIdle. A write-idle event sends a ping on the IO dispatcher. The ping
 * goes out only while the channel is active and is still the client's current channel, so a
 * handler left on an older connection stops pinging.
 */
package com.solvimex.im.nimlib.core.handler

import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.send.NimPingSendMsg
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NimHeartbeatHandler(val mNimTcpClient: NimTcpClient) :
    ChannelInboundHandlerAdapter(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        // The event is forwarded to the next handler first, so handlers later in the pipeline
        // still see every user event.
        super.userEventTriggered(ctx, evt)
        if (evt is IdleStateEvent) {
            when (evt.state()) {
                IdleState.READER_IDLE -> {//--空闲：一定时间内没读到服务器的响应
                    mNimTcpClient.onChannelReadIdle(ctx.channel())
                }
                IdleState.WRITER_IDLE -> {//--发心跳
                    sendHeatBeat(ctx)
                }
                else -> Unit
            }
        }
    }

    //--发送心跳
    private fun sendHeatBeat(ctx: ChannelHandlerContext) {
        // Runs on Dispatchers.IO through this handler's coroutineContext, so sending the ping does
        // not block the Netty event loop thread.
        launch {
            //-- 如果此连接有效
            //-- 如果此连接为当前连接，即如果有以前连接因为一些原因断开了连接停止心跳
            if (ctx.channel().isActive && mNimTcpClient.isCurrentChannel(ctx.channel())) {
                val nimPingSendMsg = NimPingSendMsg()
                mNimTcpClient.sendMessage(nimPingSendMsg)
            }
        }
    }
}
