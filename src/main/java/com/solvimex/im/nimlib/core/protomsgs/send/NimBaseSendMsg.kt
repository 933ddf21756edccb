/*
 * Common base for outgoing messages: subclasses supply the protobuf payload and two flags, and
 * parseBytes turns that payload into one frame of header fields followed by the body, encrypting
 * the body when the subclass asks. It also holds the per-message sequence, time and requestId that
 * subclasses copy into their payloads. Timeout defaults are 8000 ms between resends and 3 counts,
 * and subclasses may override them.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.NimCryptManager
import com.solvimex.im.nimlib.utils.NimLibUtils
import java.nio.ByteBuffer

abstract class NimBaseSendMsg : NimImplSendMsg {

    companion object {
        /**
         * 消息头的长度（包括字节数）
         */
        private const val HEAD_LENGTH: Short = 12

        /**
         * 默认重发消息间隔
         */
        private const val DEFAULT_RESEND_INTERVAL = 8 * 1000L

        /**
         * 默认重发消息次数
         */
        private const val DEFAULT_RESEND_COUNT = 3
    }

    /**
     * nim-message 内部序列号, 如果存在 sequence 则说明该消息需要被 TimeoutManager 管理, 否则不需要
     */
    var sequence: String? = null

    /**
     * nim-message 内部时间戳
     */
    var time: Long = 0

    /**
     * 请求id
     */
    var requestId: String = ""

    /**
     * 是否需要加密消息体
     */
    abstract fun isEncryptMessageBody(): Boolean

    /**
     * 是否需要登录才能操作
     */
    abstract fun isNeedLoginState(): Boolean

    /**
     * 超时重发间隔（单位毫秒）
     */
    open fun timeoutResendMsgInterval(): Long = DEFAULT_RESEND_INTERVAL

    /**
     * 超时次数
     */
    open fun timeoutExceptionCount(): Int = DEFAULT_RESEND_COUNT

    /**
     * 重发次数
     */
    open fun timeoutResendMsgCount(): Int = DEFAULT_RESEND_COUNT


    /**
     * True only when a sequence has been assigned, which is what marks a message for timeout
     * tracking.
     */
    fun isJoinTimeoutManager(): Boolean {
        return sequence != null
    }

    /**
     * 转车 byte
     */
    fun parseBytes(cmdType: Short, data: GeneratedMessageV3): ByteArray {

        // 组装消息头
        val headLength: ByteArray = NimLibUtils.shortToByteArray(HEAD_LENGTH)
        val headVersion: ByteArray = NimLibUtils.shortToByteArray(NimConfig.versionProtocol())
        val headType: ByteArray = NimLibUtils.shortToByteArray(cmdType)
        // The same headSeq is written into the header and passed to the encryption call for this
        // frame.
        val headSeq = NimCryptManager.generateSeq()

        // 消息体是否需要加密
        var headBody: ByteArray = data.toByteArray()
        if (isEncryptMessageBody()) {
            val encryptBody: ByteArray? = NimCryptManager.getRealBody(NimCryptManager.Mode.MODE_ENCRYPT, headSeq, headBody)
            // A null result aborts with an exception rather than falling back to the plain body.
            headBody = encryptBody ?: throw IllegalStateException("Message body could not be encrypted")
        }

        // The body length is stored as a Short, so sizes above 32767 bytes wrap when converted.
        val headBodyLength: ByteArray = NimLibUtils.shortToByteArray(headBody.size.toShort())

        // 要发送的消息
        val msg = ByteBuffer.wrap(ByteArray(headLength.size + headVersion.size + headType.size + headSeq.size + headBodyLength.size + headBody.size))
        // The buffer is sized to exactly the sum of the parts, and this put order is the wire
        // layout: length, version, type, seq, body length, body.
        msg.put(headLength)
        msg.put(headVersion)
        msg.put(headType)
        msg.put(headSeq)
        msg.put(headBodyLength)
        msg.put(headBody)
        return msg.array()
    }
}
