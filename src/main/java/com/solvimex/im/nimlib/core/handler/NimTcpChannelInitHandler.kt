/*
 * Sets up the pipeline of each new channel in order. Inbound bytes are split into whole frames,
 * turned into byte arrays, timed for idleness, and then passed to the heartbeat and read handlers.
 * Outbound byte arrays are written through ByteArrayEncoder.
 */
package com.solvimex.im.nimlib.core.handler

import com.solvimex.im.nimlib.core.NimTcpClient
import io.netty.channel.Channel
import io.netty.channel.ChannelInitializer
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.bytes.ByteArrayDecoder
import io.netty.handler.codec.bytes.ByteArrayEncoder
import io.netty.handler.timeout.IdleStateHandler
import java.util.concurrent.TimeUnit

class NimTcpChannelInitHandler(private val mNimTcpClient: NimTcpClient) :
    ChannelInitializer<Channel>() {

    //--大混合 头+（头里面有数据的长度）+数据
    companion object {
        //--Frame长度
        private const val MAX_FRAME_LENGTH: Int = 65535
        /**
         * With adjustment 0 and strip 0, the frame length is 10 + 2 + the field value, and the
         * header stays in the frame. For example, a field value of 100 gives a 112-byte frame.
         * Frames longer than MAX_FRAME_LENGTH are rejected by the decoder.
         */
        private const val LENGTH_FIELD_OFFSET: Int = 10 //--长度字段偏移
        private const val LENGTH_FIELD_LENGTH: Int = 2 //--长度字段所占的字节
        private const val LENGTH_ADJUSTMENT: Int = 0 //-- 长度调整
        private const val INITIAL_BYTES_TO_STRIP: Int = 0 //-- 解码后需跳过的初始字节数

        /**
         * After 30 seconds with nothing read, NimHeartbeatHandler tells the client. After 20
         * seconds with nothing written, it sends a ping.
         */
        private const val IDLE_TIME_OUT_READ = 30
        private const val IDLE_TIME_OUT_WRITE = 20
        private const val IDLE_TIME_OUT_ALL = 20


        //--pipeline tag
        private const val TAG_FRAME_DECODER = "frameDecoder"
    }

    override fun initChannel(channel: Channel) {
        val pipeline = channel.pipeline()
        //--io.netty.handler.codec.LengthFieldBasedFrameDecoder
        pipeline.addLast(
            TAG_FRAME_DECODER, LengthFieldBasedFrameDecoder(
                MAX_FRAME_LENGTH,
                LENGTH_FIELD_OFFSET,
                LENGTH_FIELD_LENGTH,
                LENGTH_ADJUSTMENT,
                INITIAL_BYTES_TO_STRIP
            )
        )
        pipeline.addLast(ByteArrayEncoder())
        pipeline.addLast(ByteArrayDecoder())

        //--空闲检测
        pipeline.addLast(
            IdleStateHandler(
                IDLE_TIME_OUT_READ.toLong(), IDLE_TIME_OUT_WRITE.toLong(), IDLE_TIME_OUT_ALL.toLong(), TimeUnit.SECONDS
            )
        )

        // Added after IdleStateHandler so that it receives that handler's idle events. A new
        // instance is created for each channel.
        pipeline.addLast(NimHeartbeatHandler(mNimTcpClient))

        pipeline.addLast(
            NimTcpReadHandler::class.java.simpleName,
            NimTcpReadHandler(mNimTcpClient)
        )
    }
}
