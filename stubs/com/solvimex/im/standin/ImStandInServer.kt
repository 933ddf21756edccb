package com.solvimex.im.standin

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage
import com.solvimex.im.nimlib.core.proto.ProtoMessage.CmdType
import io.netty.bootstrap.ServerBootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.LengthFieldBasedFrameDecoder
import io.netty.handler.codec.bytes.ByteArrayDecoder
import io.netty.handler.codec.bytes.ByteArrayEncoder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the IM server (TCP, not to be had here). It speaks the client's protocol: frames of
 * a 12-byte header ([headLen u16][version u16][cmdType u16][seq 4 bytes][bodyLen u16]) and a
 * protobuf body; the secret-key exchange (RSA public key and IV), auth with the RSA-encrypted
 * client key K1 and the AES-encrypted server key K2, then AES/CBC bodies keyed by
 * MD5(K1 + K2 + seq); server ack, ping/pong, notify + sync, logout and kick-out.
 *
 * Accounts (uid and token) and room members are set up through its methods, as the app's HTTP
 * backend would. A private message (chatType 1) goes to its receiver's inbox, a room message
 * (chatType 2) to the inbox of each other member of the room (a danmu, type 108, to its sender's
 * too); an online receiver is notified and pulls its inbox with a sync request, an offline one gets
 * what it missed at its next sync.
 *
 * It listens on a free port of this machine's loopback address.
 */
class ImStandInServer {

    private class Session(val channel: Channel) {
        var k1: String? = null
        var k2: String? = null
        var uid: Long = 0L
    }

    private class Stored(val seq: Long, val body: ProtoMessage.MsgPullBody)

    private val rsaKeys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    private val iv: String = randomString(16)
    private val random = SecureRandom()
    private val tokens = ConcurrentHashMap<Long, String>()
    private val rooms = ConcurrentHashMap<String, MutableSet<Long>>()
    private val inboxes = ConcurrentHashMap<Long, MutableList<Stored>>()
    private val online = ConcurrentHashMap<Long, Session>()
    private val sessions = ConcurrentHashMap<Channel, Session>()
    private val seenSequences = ConcurrentHashMap<String, Long>()
    private val lastMsgId = AtomicLong(0)
    private val acksToDrop = AtomicLong(0)
    private val group = NioEventLoopGroup(2)
    private var serverChannel: Channel? = null

    /** Host that clients on this machine connect to. */
    val host: String get() = InetAddress.getLoopbackAddress().hostAddress

    /** The port chosen at [start]. */
    val port: Int get() = (serverChannel?.localAddress() as? InetSocketAddress)?.port ?: 0

    fun start(): ImStandInServer {
        val server = this
        serverChannel = ServerBootstrap()
            .group(group)
            .channel(NioServerSocketChannel::class.java)
            .childHandler(object : ChannelInitializer<Channel>() {
                override fun initChannel(ch: Channel) {
                    ch.pipeline().addLast(LengthFieldBasedFrameDecoder(65535, 10, 2, 0, 0))
                    ch.pipeline().addLast(ByteArrayDecoder())
                    ch.pipeline().addLast(ByteArrayEncoder())
                    ch.pipeline().addLast(FrameHandler(server))
                }
            })
            .bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)).sync().channel()
        return this
    }

    fun stop() {
        serverChannel?.close()?.sync()
        group.shutdownGracefully()
    }

    /** An account that may log in with this token. */
    fun addAccount(uid: Long, token: String) {
        tokens[uid] = token
    }

    fun joinRoom(roomId: String, uid: Long) {
        rooms.getOrPut(roomId) { ConcurrentHashMap.newKeySet() }.add(uid)
    }

    fun leaveRoom(roomId: String, uid: Long) {
        rooms[roomId]?.remove(uid)
    }

    fun isOnline(uid: Long): Boolean = online.containsKey(uid)

    /**
     * A message sent by [from] as its client would send it, for a member whose client does not run here: a room
     * message (chatType 2) goes to the room's other members (a danmu to [from] too), a private one (chatType 1) to
     * the user [to].
     */
    fun sendAs(from: Long, to: String, chatType: Int, msgType: Int, content: String, extra: String = "") =
        sendAs(from.toString(), to, chatType, msgType, content, extra)

    /** The same, from an account that is no user's, as the official accounts ("a0000001") are. */
    fun sendAs(from: String, to: String, chatType: Int, msgType: Int, content: String, extra: String = "") {
        val body = ProtoMessage.MsgSendBody.newBuilder()
            .setTo(to).setMsg(content).setMsgExtra(extra).setMsgType(msgType).setChatType(chatType)
        deliver(from, ProtoMessage.SendRequest.newBuilder().setMsgBody(body).setSequence(randomString(12))
            .setDateline(System.currentTimeMillis()).setRequestId(randomString(12)).build(), nextMsgId())
    }

    /**
     * Whether [uid] has blocked [peer], as the app's HTTP backend keeps it. A private message between them is refused
     * as the real server refuses it: status 2009 when the sender blocked the receiver, 2010 when the receiver blocked
     * the sender; it is not delivered.
     */
    var blocked: (uid: Long, peer: Long) -> Boolean = { _, _ -> false }

    /** The next [count] chat messages get no server ack (the client resends them). */
    fun dropNextAcks(count: Int) {
        acksToDrop.set(count.toLong())
    }

    /** Messages stored for [uid], oldest first. */
    fun inbox(uid: Long): List<ProtoMessage.MsgPullBody> = synchronized(inboxFor(uid)) { inboxFor(uid).map { it.body } }

    /**
     * Tells the client of [uid] that it was logged in elsewhere; the client closes its connection on the notice. Closing
     * it here as well could reach the client before the notice is handled, and the client would reconnect.
     */
    fun kickOut(uid: Long, code: Int = 1, reason: String = "kicked out") {
        val session = online.remove(uid) ?: return
        send(session, CmdType.CmdKickOutNotify, ProtoMessage.KickOutNotify.newBuilder()
            .setCode(code).setReason(reason).setTime(System.currentTimeMillis()).setRequestId(randomString(12)).build())
    }

    private fun inboxFor(uid: Long) = inboxes.getOrPut(uid) { mutableListOf() }

    private class FrameHandler(private val server: ImStandInServer) : SimpleChannelInboundHandler<ByteArray>() {
        override fun channelActive(ctx: ChannelHandlerContext) {
            server.sessions[ctx.channel()] = Session(ctx.channel())
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            val session = server.sessions.remove(ctx.channel()) ?: return
            server.online.remove(session.uid, session)
        }

        override fun channelRead0(ctx: ChannelHandlerContext, msg: ByteArray) {
            val session = server.sessions[ctx.channel()] ?: return
            server.onFrame(session, msg)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            ctx.close()
        }
    }

    private fun onFrame(session: Session, frame: ByteArray) {
        if (frame.size < HEAD_LENGTH) return
        val buffer = ByteBuffer.wrap(frame)
        buffer.getShort()
        buffer.getShort()
        val cmd = buffer.getShort().toInt() and 0xffff
        val seq = ByteArray(4).also { buffer.get(it) }
        val length = buffer.getShort().toInt() and 0xffff
        val raw = ByteArray(minOf(length, frame.size - HEAD_LENGTH)).also { buffer.get(it) }
        when (cmd) {
            CmdType.GetSecretKeyReq_VALUE -> onSecretKey(session, ProtoMessage.GetSecretKeyRequest.parseFrom(raw))
            CmdType.AuthReq_VALUE -> onAuth(session, ProtoMessage.AuthRequest.parseFrom(raw))
            CmdType.SysPing_VALUE -> onPing(session, ProtoMessage.PingRequest.parseFrom(raw))
            else -> {
                if (session.uid == 0L) return
                val body = crypt(session, Cipher.DECRYPT_MODE, seq, raw)
                when (cmd) {
                    CmdType.MsgSend_VALUE -> onSend(session, ProtoMessage.SendRequest.parseFrom(body))
                    CmdType.MsgSyncRequest_VALUE -> onSync(session, ProtoMessage.SyncMessageRequest.parseFrom(body))
                    CmdType.LogoutReq_VALUE -> onLogout(session, ProtoMessage.LogoutRequest.parseFrom(body))
                    CmdType.QueryOnlineReq_VALUE -> onQueryOnline(session, ProtoMessage.QueryOnlineRequest.parseFrom(body))
                    // Client acks (receive, sync position, push, broadcast, control) need no answer.
                    else -> Unit
                }
            }
        }
    }

    private fun onSecretKey(session: Session, request: ProtoMessage.GetSecretKeyRequest) {
        session.k1 = null
        session.k2 = null
        val key = Base64.getEncoder().encodeToString(rsaKeys.public.encoded)
        send(session, CmdType.GetSecretKeyRes, ProtoMessage.GetSecretKeyResp.newBuilder()
            .setKey(key).setIv(iv).setCode(0).setRequestId(request.requestId).setTime(System.currentTimeMillis()).build())
    }

    private fun onAuth(session: Session, request: ProtoMessage.AuthRequest) {
        val reply = ProtoMessage.AuthReply.newBuilder()
            .setUid(request.accountUid).setRequestId(request.requestId).setTime(System.currentTimeMillis())
        val k1 = runCatching {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, rsaKeys.private)
            String(cipher.doFinal(request.publicKey.toByteArray()))
        }.getOrNull()
        val expected = tokens[request.accountUid]
        if (k1 == null || expected == null || expected != request.token) {
            send(session, CmdType.AuthRep, reply.setCode(CODE_INVALID_TOKEN).setMsg("invalid token").build())
            return
        }
        val k2 = randomString(16)
        session.k1 = k1
        session.k2 = k2
        session.uid = request.accountUid
        val encryptedK2 = aes(Cipher.ENCRYPT_MODE, k1.toByteArray(), k2.toByteArray())
        // A second login of the same account pushes the first one out (that client closes its connection on the notice).
        online.put(request.accountUid, session)?.takeIf { it !== session }?.let { previous ->
            send(previous, CmdType.CmdKickOutNotify, ProtoMessage.KickOutNotify.newBuilder()
                .setCode(1).setReason("logged in elsewhere").setTime(System.currentTimeMillis()).setRequestId(randomString(12)).build())
        }
        send(session, CmdType.AuthRep, reply.setCode(0).setMsg("ok").setK2(ByteString.copyFrom(encryptedK2)).build())
    }

    private fun onPing(session: Session, request: ProtoMessage.PingRequest) {
        send(session, CmdType.SysPong, ProtoMessage.PongRequest.newBuilder()
            .setTimestamp(System.currentTimeMillis()).setTime(request.time).setRequestId(request.requestId).setCode(0).build())
    }

    /** A new message id: its send time in microseconds (the app reads id / 1000 as the time in ms), unique. */
    private fun nextMsgId() = lastMsgId.updateAndGet { maxOf(it + 1, System.currentTimeMillis() * 1000) }

    private fun onSend(session: Session, request: ProtoMessage.SendRequest) {
        val receiver = request.msgBody.to.toLongOrNull()
        val refused = when {
            request.msgBody.chatType == CHAT_TYPE_ROOM || receiver == null -> 0
            blocked(session.uid, receiver) -> STATUS_BLOCKED_PEER
            blocked(receiver, session.uid) -> STATUS_BLOCKED_BY_PEER
            else -> 0
        }
        if (refused != 0) {
            send(session, CmdType.MsgSeverAck, ProtoMessage.SendAckNotify.newBuilder()
                .setSeq(request.sequence).setMsgId(nextMsgId()).setTimestamp(System.currentTimeMillis())
                .setStatus(refused).setCode(refused).setTime(request.dateline).setRequestId(request.requestId).build())
            return
        }
        val dedupeKey = "${session.uid}:${request.sequence}"
        val msgId = seenSequences.getOrPut(dedupeKey) {
            nextMsgId().also { deliver(session.uid.toString(), request, it) }
        }
        if (acksToDrop.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) return
        send(session, CmdType.MsgSeverAck, ProtoMessage.SendAckNotify.newBuilder()
            .setSeq(request.sequence).setMsgId(msgId).setTimestamp(System.currentTimeMillis()).setStatus(0)
            .setCode(0).setTime(request.dateline).setRequestId(request.requestId).build())
    }

    private fun deliver(sender: String, request: ProtoMessage.SendRequest, msgId: Long) {
        val body = request.msgBody
        val receivers = when (body.chatType) {
            // A room's danmu goes to its sender too: the app shows its own danmu when the server sends it back.
            CHAT_TYPE_ROOM -> rooms[body.to].orEmpty().filter { it.toString() != sender || body.msgType == MSG_TYPE_DANMU }
            else -> listOfNotNull(body.to.toLongOrNull())
        }
        receivers.forEach { uid ->
            val inbox = inboxFor(uid)
            // The sender's own copy is the server's message to the room, not the one it sent (its client skips that).
            val own = uid.toString() == sender
            val stored = synchronized(inbox) {
                val pull = ProtoMessage.MsgPullBody.newBuilder()
                    .setFrom(sender).setTo(body.to).setContent(body.msg).setExtra(body.msgExtra)
                    .setType(body.msgType).setMType(body.chatType).setSeq(inbox.size + 1L)
                    .setMid(if (own) nextMsgId() else msgId).setSenderSeq(if (own) "" else request.sequence).build()
                Stored(pull.seq, pull).also { inbox.add(it) }
            }
            online[uid]?.let { receiver ->
                send(receiver, CmdType.MsgNotify, ProtoMessage.MsgNotifyBody.newBuilder()
                    .setMType(body.chatType).setType(body.msgType).setFrom(sender).setTo(body.to)
                    .setAbstract(stored.body.content.take(32)).setMsgId(msgId).setTime(System.currentTimeMillis())
                    .setRequestId(randomString(12)).build())
            }
        }
    }

    private fun onSync(session: Session, request: ProtoMessage.SyncMessageRequest) {
        val inbox = inboxFor(session.uid)
        val missed = synchronized(inbox) { inbox.filter { it.seq > request.lastSequence }.map { it.body } }
        val page = missed.take(SYNC_PAGE_SIZE)
        send(session, CmdType.MsgSyncReply, ProtoMessage.SyncMessagesReply.newBuilder()
            .addAllMsgs(page).setCount(page.size).setTimestamp(System.currentTimeMillis())
            .setReqSeq(request.lastSequence).setMore(missed.size > page.size).setTime(request.time)
            .setRequestId(request.requestId).setCode(0).build())
    }

    private fun onLogout(session: Session, request: ProtoMessage.LogoutRequest) {
        send(session, CmdType.LogoutRep, ProtoMessage.LogoutReply.newBuilder()
            .setCode(0).setTime(request.time).setRequestId(request.requestId).build())
        online.remove(session.uid, session)
        session.uid = 0L
    }

    private fun onQueryOnline(session: Session, request: ProtoMessage.QueryOnlineRequest) {
        val reply = ProtoMessage.QueryOnlineReply.newBuilder()
        request.uidList.forEach { uid ->
            reply.addUsersStatus(ProtoMessage.UserStatus.newBuilder().setUid(uid).setStatus(if (isOnline(uid)) 1 else 0))
        }
        send(session, CmdType.QueryOnlineRep, reply.build())
    }

    private fun send(session: Session, cmd: CmdType, message: GeneratedMessageV3) {
        val seq = ByteArray(4).also { random.nextBytes(it); it[0] = 0 }
        val plain = message.toByteArray()
        val body = when (cmd) {
            CmdType.SysPong, CmdType.AuthRep, CmdType.GetSecretKeyRes -> plain
            else -> crypt(session, Cipher.ENCRYPT_MODE, seq, plain)
        }
        val frame = ByteBuffer.allocate(HEAD_LENGTH + body.size)
            .putShort(HEAD_LENGTH.toShort()).putShort(PROTOCOL_VERSION).putShort(cmd.number.toShort())
            .put(seq).putShort(body.size.toShort()).put(body).array()
        session.channel.writeAndFlush(frame)
    }

    /** AES/CBC with the key derived from K1, K2 and the frame's seq; an empty body stays empty. */
    private fun crypt(session: Session, mode: Int, seq: ByteArray, data: ByteArray): ByteArray {
        if (data.isEmpty()) return data
        val seqInt = ByteBuffer.wrap(seq).int
        val md5 = MessageDigest.getInstance("MD5").digest("${session.k1}${session.k2}$seqInt".toByteArray())
            .joinToString("") { "%02x".format(it) }
        return aes(mode, md5.substring(md5.length - 16).toByteArray(), data)
    }

    private fun aes(mode: Int, key: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv.toByteArray()))
        return cipher.doFinal(data)
    }

    private fun randomString(length: Int): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val rnd = SecureRandom()
        return String(CharArray(length) { chars[rnd.nextInt(chars.length)] })
    }

    private companion object {
        const val HEAD_LENGTH = 12
        const val PROTOCOL_VERSION: Short = 1
        const val CHAT_TYPE_ROOM = 2
        const val MSG_TYPE_DANMU = 108
        const val STATUS_BLOCKED_PEER = 2009
        const val STATUS_BLOCKED_BY_PEER = 2010
        const val CODE_INVALID_TOKEN = 401
        const val SYNC_PAGE_SIZE = 100
    }
}
