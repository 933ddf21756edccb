/*
 * Decodes inbound frames on a Netty channel into typed reply objects and hands them to the owning
 * client's message dispatcher. Each byte array is split by ProtocolMsg into header fields and a
 * body. channelRead decrypts the body when the type needs it and login holds, then parses it with
 * the protobuf class matching the type and wraps it in the matching reply message. When the
 * channel goes inactive, the handler closes it, reports the idle state to the client and starts a
 * new connect.
 */
package cn.ixtelix.uki.nimlib.core.handler

import android.util.Log
import cn.ixtelix.uki.framework.passport.PassportConnService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.core.NimCryptManager
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.proto.ProtoMessage
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimAuthReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimBroadcastMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimControlNotifyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimKeyReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimKickOutNotifyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimLogoutReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimOnlineReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimPongReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimPushNotifyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimServerAckReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimSyncReplyMsg
import cn.ixtelix.uki.nimlib.utils.NimLibUtils
import com.blankj.utilcode.util.LogUtils
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import java.net.InetSocketAddress

class NimTcpReadHandler(private val mImsClient: NimTcpClient) : ChannelInboundHandlerAdapter() {

    // message types whose body is not encrypted
    private fun isRealBody(msgType: Int): Boolean = msgType == ProtoMessage.CmdType.SysPong_VALUE
            || msgType == ProtoMessage.CmdType.AuthRep_VALUE
            || msgType == ProtoMessage.CmdType.GetSecretKeyRes_VALUE

    /**
     * Passes a built reply to the client's dispatcher, or logs a warning when given null.
     */
    private fun dispatch(responseSocket: NimImplReplyMsg?) {
        responseSocket?.let {
            mImsClient.getMsgDispatcher().receivedMsg(it)
        } ?: let {
            Log.w("Nim-Channel", "responseSocket == null")
        }
    }


    /**
     * Calls super first so the activation event still reaches later handlers. Then it logs the
     * remote host and port; the cast needs the channel to be a socket channel with an
     * InetSocketAddress peer.
     */
    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
        val socketAddress = ctx.channel().remoteAddress() as InetSocketAddress
        val socketAddr = Pair(socketAddress.address.hostAddress, socketAddress.port)
        LogUtils.F("Nim-Channel" ,"channel active host : ${socketAddr.first} port : ${socketAddr.second}")
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        LogUtils.F("Nim-Channel" ,"channel inactive")
        // Closes both the channel and the context, then sets the client to CONNECT_STATE_IDLE
        // before calling connect(true). The status change comes first, so the client is idle when
        // the reconnect begins.
        ctx.channel()?.apply {
            close()
            ctx.close()
        }
         mImsClient.connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE)
         mImsClient.connect(true)
    }

    /**
     * Super runs first, so the raw message also goes on down the pipeline before this handler
     * parses it. The message must already be a ByteArray, so an earlier decoder has to frame the
     * stream.
     */
    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        super.channelRead(ctx, msg)
        try {
            LogUtils.F("Nim-Channel" ,"receive message form tcp reader")
            val message = ProtocolMsg(msg as ByteArray)
            LogUtils.F("Nim-Channel" ,"channel read msg type ${ProtoMessage.CmdType.forNumber(message.msgType).name} channel id ${ctx.channel().id()}")
            // Pong, auth reply and secret-key response bodies are used as-is. Every other type is
            // decrypted with the frame's four sequence bytes. A frame of exactly 12 bytes carries
            // an empty body, which parses to default fields.
            val rawBody = message.msgBody ?: ByteArray(0)
            // Types not listed in isRealBody are dropped while the passport service reports no
            // login. The early return leaves the frame undispatched and logs no exception.
            val msgBody = if (isRealBody(message.msgType)) {
                rawBody
            } else  {
                val passportService = PassportManager.getService(PassportConnService::class) as PassportConnService
                if(!passportService.isLogin) {
                    Log.w("Nim-Channel", "no login state, ignore it msg type ${message.msgType}")
                    return
                } else if (rawBody.isEmpty()) {
                    rawBody
                } else {
                    // The frame's four sequence bytes go into the decryption as a parameter along
                    // with the body.
                    NimCryptManager.getRealBody(NimCryptManager.Mode.MODE_DECRYPT, message.msgSeq, rawBody)
                }
            }

            // Each supported type maps to one protobuf message class and one reply wrapper. Pong
            // is the only type built through a builder merge; every other type uses parseFrom.
            when (message.msgType) {
                ProtoMessage.CmdType.SysPong_VALUE -> {
                    val pong = ProtoMessage.PongRequest.newBuilder().mergeFrom(msgBody).build()
                    dispatch(NimPongReplyMsg(pong))
                }
                ProtoMessage.CmdType.AuthRep_VALUE -> {
                    val auth = ProtoMessage.AuthReply.parseFrom(msgBody)
                    dispatch(NimAuthReplyMsg(auth))
                }
                ProtoMessage.CmdType.MsgSeverAck_VALUE -> {
                    val ackNotify = ProtoMessage.SendAckNotify.parseFrom(msgBody)
                    dispatch(NimServerAckReplyMsg(ackNotify))
                }
                ProtoMessage.CmdType.MsgNotify_VALUE -> {
                    val messageNotify = ProtoMessage.MsgNotifyBody.parseFrom(msgBody)
                    dispatch(NimNotifyReplyMsg(messageNotify))
                }
                ProtoMessage.CmdType.MsgSyncReply_VALUE -> {
                    val syncReply = ProtoMessage.SyncMessagesReply.parseFrom(msgBody)
                    dispatch(NimSyncReplyMsg(syncReply))
                }
                ProtoMessage.CmdType.LogoutRep_VALUE -> {
                    val logout = ProtoMessage.LogoutReply.parseFrom(msgBody)
                    dispatch(NimLogoutReplyMsg(logout))
                }
                ProtoMessage.CmdType.QueryOnlineRep_VALUE -> {
                    val onlineReply = ProtoMessage.QueryOnlineReply.parseFrom(msgBody)
                    dispatch(NimOnlineReplyMsg(onlineReply))
                }
                ProtoMessage.CmdType.CmdKickOutNotify_VALUE -> {
                    val kickoutReply = ProtoMessage.KickOutNotify.parseFrom(msgBody)
                    dispatch(NimKickOutNotifyMsg(kickoutReply))
                }
                ProtoMessage.CmdType.GetSecretKeyRes_VALUE -> {
                    val keyReply = ProtoMessage.GetSecretKeyResp.parseFrom(msgBody)
                    dispatch(NimKeyReplyMsg(keyReply))
                }
                ProtoMessage.CmdType.CmdBroadcastMessage_VALUE -> {
                    val broadcastReply = ProtoMessage.BroadcastMessage.parseFrom(msgBody)
                    dispatch(NimBroadcastMsg(broadcastReply))
                }
                ProtoMessage.CmdType.CmdPushNotify_VALUE -> {
                    val pushNotifyReply = ProtoMessage.PushNotify.parseFrom(msgBody)
                    dispatch(NimPushNotifyMsg(pushNotifyReply))
                }
                ProtoMessage.CmdType.CmdControlNotify_VALUE -> {
                    val controlReply = ProtoMessage.ControlNotify.parseFrom(msgBody)
                    dispatch(NimControlNotifyMsg(controlReply))
                }
                else -> throw IllegalStateException("no support message type")
            }
        } catch (e : Exception) {
            // Any exception from the cast, decryption, parsing or dispatch is logged with its
            // class, message and full stack trace. It does not propagate, so exceptionCaught is
            // not called and the channel stays open for the next frame.
            val sb = StringBuffer()
            sb.append("==========================")
                .append("javaClass : " + e.javaClass + " \n")
                .append("parse exception message : " + e.message + " localizedMessage : " + e.localizedMessage + " \n")

            e.stackTrace.forEach {
                sb.append("$it\n")
            }

            sb.append("==========================")

            Log.w("Nim-Channel",sb.toString(),e)
        }
    }

    /**
     * Only forwards the cause down the pipeline and logs its message. Nothing here closes the
     * channel or reconnects.
     */
    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        super.exceptionCaught(ctx, cause)
        LogUtils.F("Nim-Channel" ,"exception caught ${cause.message}")
    }

    /**
     * Splits one frame into fixed header slots by byte position: 0–1, 2–3, 4–5, four sequence
     * bytes at 6–9, two length bytes at 10–11, then the body from 12 on.
     */
    class ProtocolMsg(bytes : ByteArray) {
        /**
         * Zero until init runs. Taken from bytes 4–5, not from the array filled from bytes 0–1.
         */
        var msgType = 0
        var msgSeq: ByteArray
        /**
         * Stays null when the frame has no bytes past index 11.
         */
        var msgBody : ByteArray? = null

        init {
            val types = ByteArray(2)
            val len = ByteArray(2)
            val constMark = ByteArray(2)
            val version = ByteArray(2)
            val seq = ByteArray(4)
            // A frame shorter than 12 bytes leaves the missing header slots zero and the body
            // null; no exception is raised for it.
            bytes.forEachIndexed { index, byte ->
               if(index < 2) types[index] = bytes[index]
                else if(2 <= index && index < 4) constMark[index - 2] = bytes[index]
               else if(4 <= index && index < 6) version[index - 4] = bytes[index]
               else if(6 <= index && index < 10) seq[index - 6] = bytes[index]
               else if(10 <= index && index < 12) len[index - 10] = bytes[index]
               else {
                   // The body array is allocated once, when the first byte at index 12 or later is
                   // reached, with the size decoded from the two length bytes. For example, if
                   // those bytes decode to 3 and the frame has 15 bytes, bytes 12, 13 and 14 land
                   // at body positions 0, 1 and 2.
                   if (msgBody == null) msgBody = ByteArray(NimLibUtils.byteArrayToInt(len[0], len[1]))
                   msgBody!![index - 12] = byte
               }
            }
            msgSeq = seq
            // The type number comes from the pair at 4–5 through the same two-byte conversion as
            // the length.
            msgType = (NimLibUtils.byteArrayToInt(version[0], version[1]))
        }

        override fun toString(): String {
            return "ProtocolMsg{msgType= $msgType, msgBody= $msgBody}"
        }
    }
}
