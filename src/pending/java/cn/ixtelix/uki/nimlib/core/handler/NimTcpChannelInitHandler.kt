/*
 * Sets up each new channel's pipeline. Inbound bytes are split into frames by a length field,
 * turned into byte arrays, timed for idleness, and then handed to NimTcpReadHandler. Outbound byte
 * arrays pass through ByteArrayEncoder. Inbound data visits handlers in the order they were added,
 * so this order matters.
 */
package cn.ixtelix.uki.nimlib.core.handler

import cn.ixtelix.uki.nimlib.core.NimTcpClient

import io.netty.channel.Channel
import io.netty.channel.ChannelInitializer
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.bytes.ByteArrayDecoder
import io.netty.handler.codec.bytes.ByteArrayEncoder
import io.netty.handler.timeout.IdleStateHandler

import java.util.concurrent.TimeUnit

/**
 * 添加解码器、编码器、发送协议消息处理Handler、心跳Handler
 */
class NimTcpChannelInitHandler(private val mNimTcpClient: NimTcpClient) : ChannelInitializer<Channel>() {

    public override fun initChannel(channel: Channel) {
        //获取管道
        val pipeline = channel.Q()

        /*
         添加处理数据解包沾包Handler
         解码的规则是如下：
                1.包长度 = 长度域的值 + lengthFieldOffset + lengthFieldLength + lengthAdjustment
                2.参与计算比要扣除初始字节偏移量 initialBytesToStrip
         */
        pipeline.u5(
            TAG_FRAME_DECODER, LengthFieldBasedFrameDecoder(
                MAX_FRAME_LENGTH,
                LENGTH_FIELD_OFFSET,
                LENGTH_FIELD_LENGTH,
                LENGTH_ADJUSTMENT,
                INITIAL_BYTES_TO_STRIP
            )
        )

        //添加编码、解码
        pipeline.h2(ByteArrayEncoder(), ByteArrayDecoder())

        //添加心跳处理Handler
        pipeline.h2(
            IdleStateHandler(
                IDLE_TIME_OUT_READ.toLong(),
                IDLE_TIME_OUT_WRITE.toLong(),
                IDLE_TIME_OUT_ALL.toLong(),
                TimeUnit.SECONDS
            )
        )
        // This must follow the IdleStateHandler, because idle events travel from that handler
        // towards later ones.
        pipeline.h2(NimHeartbeatHandler(mNimTcpClient))

        //添加读数据处理Handler
        pipeline.u5(NimTcpReadHandler::class.java.simpleName, NimTcpReadHandler(mNimTcpClient))
    }

    /**
     * With a 2-byte length field at offset 10 and no adjustment or stripping, a frame is 12 header
     * bytes plus the field's value: a value of 100 gives a 112-byte frame, passed on whole.
     * MAX_FRAME_LENGTH works out to 65535.
     */
    companion object {

        //去除解码后的信息中的多个字节
        private const val INITIAL_BYTES_TO_STRIP = 0

        //长度的调整值
        private const val LENGTH_ADJUSTMENT = 0

        //长度的固定长度
        private const val LENGTH_FIELD_LENGTH = 2

        //长度的偏移量
        private const val LENGTH_FIELD_OFFSET = 10

        //数据包最大长度
        private const val MAX_FRAME_LENGTH = Short.MAX_VALUE * 2 + 1

        /**
         * After 30 seconds with no read, READER_IDLE fires and NimHeartbeatHandler reconnects.
         */
        private const val IDLE_TIME_OUT_READ = 30

        /**
         * After 20 seconds with no write, a ping is sent, which is sooner than the read limit.
         */
        private const val IDLE_TIME_OUT_WRITE = 20

        /**
         * NimHeartbeatHandler ignores all-idle events.
         */
        private const val IDLE_TIME_OUT_ALL = 20

        private const val TAG_FRAME_DECODER = "frameDecoder"
    }
}
