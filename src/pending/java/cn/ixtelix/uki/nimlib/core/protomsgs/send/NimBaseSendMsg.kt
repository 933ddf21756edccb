/*
 * Defines the shared framing for every outgoing message: a subclass supplies a protobuf message
 * and a command code, and parseBytes turns them into a header followed by a body. The body is
 * encrypted only when the subclass asks for it. The sequence, requestId and time fields are set on
 * the instance and copied into each subclass's protobuf body. The resend and timeout counts can be
 * overridden per message type.
 */
package cn.ixtelix.uki.nimlib.core.protomsgs.send

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.NimCryptManager
import cn.ixtelix.uki.nimlib.utils.NimLibUtils

import com.google.protobuf.GeneratedMessageV3

import java.nio.ByteBuffer

abstract class NimBaseSendMsg : NimImplSendMsg {
    companion object {
        private const val DEFAULT_RESEND_COUNT = 3
        private const val DEFAULT_RESEND_INTERVAL = 8000L
        private const val HEAD_LENGTH: Short = 12
    }
    abstract fun isNeedLoginState(): Boolean
    abstract fun isEncryptMessageBody():Boolean
    open fun timeoutExceptionCount() = DEFAULT_RESEND_COUNT

    open fun timeoutResendMsgInterval() = DEFAULT_RESEND_INTERVAL

    open fun timeoutResendMsgCount() = DEFAULT_RESEND_COUNT

    var sequence: String? = null
    var requestId: String = ""
    var time: Long = 0
    /**
     * Returns true only when a sequence has been assigned, as the auth, key and chat messages do
     * when they are constructed.
     */
    fun isJoinTimeoutManager():Boolean = sequence != null

    // Packet layout: header length, protocol version, command, sequence, body length, body
    fun parseBytes(cmdType: Short, data: GeneratedMessageV3): ByteArray {
        val headerLength = NimLibUtils.shortToByteArray(HEAD_LENGTH)
        val version = NimLibUtils.shortToByteArray(NimConfig.versionProtocol())
        val cmdBytes = NimLibUtils.shortToByteArray(cmdType)
        val seqBytes = NimCryptManager.generateSeq()
        var bodyBytes = data.toByteArray()
        if (isEncryptMessageBody()) {
            // The seqBytes passed to the encryption are the same ones written into the packet. The
            // body length is computed afterwards, so it counts the encrypted bytes rather than the
            // plain ones.
            val seq = NimCryptManager.getRealBody(NimCryptManager.Mode.MODE_ENCRYPT, seqBytes, bodyBytes)
            // If encryption returns null, the packet is not built.
            bodyBytes = seq ?: throw IllegalStateException("Message body encryption failed")
        }
        val bodyLengthBytes = NimLibUtils.shortToByteArray(bodyBytes.size.toShort())
        val totalLength = headerLength.size + version.size + cmdBytes.size + seqBytes.size + bodyLengthBytes.size + bodyBytes.size
        val body = ByteBuffer.wrap(ByteArray(totalLength)).apply {
            put(headerLength)
            put(version)
            put(cmdBytes)
            put(seqBytes)
            put(bodyLengthBytes)
            put(bodyBytes)
        }.array()
        return body
    }
}
