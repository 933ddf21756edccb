/*
 * Handles idle events from the IdleStateHandler added just before it in the pipeline. A read-idle
 * period makes the client report CONNECT_STATE_IDLE and reconnect, and a write-idle period sends a
 * ping. Pings go out from a coroutine on Dispatchers.IO rather than on the channel's own thread.
 */
package cn.ixtelix.uki.nimlib.core.handler

import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimPingSendMsg

import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 心跳消息
 * 1.底层使用两条心跳分别检测空闲读和空闲写
 * 2.此消息用来发送心跳检测读或者写是否超时
 */
class NimHeartbeatHandler(private val mNimTcpClient: NimTcpClient) :
    ChannelInboundHandlerAdapter(),CoroutineScope {

    /**
     *
     * 发送心跳包，维持心跳协议
     *
     * @param ctx
     */
    private fun sendHeatBeat(ctx: ChannelHandlerContext) {
        // The coroutine context has no Job, so nothing cancels a launched ping. The channel check
        // runs when the coroutine starts, not when the event fired.
        launch {
            if (ctx.m().isActive) {
                val nimPingSendMsg = NimPingSendMsg()
                mNimTcpClient.sendMessage(nimPingSendMsg)
            }
        }
    }


    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO


    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        // Passing the event on first lets later handlers see it as well.
        super.userEventTriggered(ctx, evt)
        if (evt is IdleStateEvent) {
            when (evt.b()) {
                IdleState.READER_IDLE -> {
                    // 读操作超时，重新连接服务端
                    mNimTcpClient.connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE)
                    mNimTcpClient.connect(true)
                }
                IdleState.WRITER_IDLE -> sendHeatBeat(ctx)
                else -> {}
            }
        }
    }
}
