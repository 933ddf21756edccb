package com.galnoto.guoguo.testing

import android.content.ComponentName
import android.content.Intent
import cn.calravio.chatroom.service.AgoraRtcEngineService
import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.UserUtils
import com.google.gson.Gson
import com.solvimex.im.standin.ImStandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import stub.backend.certificate

/**
 * The stand-in servers for tests: the HTTP backend and the IM server on free ports of this machine, with the app's
 * settings (`guoguo.api.v1/v2`, `guoguo.cdn`, `guoguo.h5`, `guoguo.oss`, `guoguo.cdn.host`, `im.host`, `im.port`)
 * pointed at them. Call [start] before the Application starts (a `@BeforeClass`); both servers run until the test JVM
 * ends.
 */
object StandIns {
    private var started: Pair<BackendServer, ImStandInServer>? = null

    /** TLS that trusts the backend's HTTPS side, as a test device trusts its rig's CA (Glide's HttpsURLConnection loads). */
    private var trusted: SSLSocketFactory? = null

    val backend: BackendServer get() = (started ?: start()).first
    val im: ImStandInServer get() = (started ?: start()).second

    /** Starts the servers once and (again on each call, as other tests may have changed them) points the settings at them. */
    @Synchronized
    fun start(): Pair<BackendServer, ImStandInServer> {
        val servers = startBeforeApplication()
        // An earlier test of the same sandbox may have read the settings already.
        ServerEnv.Prd.mobPlusUrl = servers.first.baseUrl
        ServerEnv.Prd.mobPlusUrlV2 = servers.first.baseUrl
        ServerEnvManager.setCurrentServer(ServerEnv.Prd)
        return servers
    }

    /**
     * Starts the servers once and sets the system properties only: what a test does before the app's own Application
     * starts (the app's settings classes can't load before there is an application).
     */
    @Synchronized
    fun startBeforeApplication(): Pair<BackendServer, ImStandInServer> {
        val servers = started ?: run {
            val backend = BackendServer()
            backend.start()
            val im = ImStandInServer().start()
            // A room's IM chat follows who is in the room.
            backend.roomMembers = { roomId, uid, inRoom ->
                if (inRoom) im.joinRoom(roomId, uid.toLong()) else im.leaveRoom(roomId, uid.toLong())
            }
            // The two are one backend to the app: the IM server lets in whom the backend signs in.
            backend.store.imAccounts = { uid, imToken -> im.addAccount(uid.toLong(), imToken) }
            // What the server tells a room comes from no member (uid 0), so every member gets it.
            backend.roomBroadcast = { roomId, type, content -> im.sendAs(0, roomId, 2, type, content) }
            backend.userPush = { uid, type, content, from -> im.sendAs(from, uid, 1, type, content) }
            val trust = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setCertificateEntry("standin", backend.certificate) }
            val managers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }.trustManagers
            trusted = SSLContext.getInstance("TLS").apply { init(null, managers, null) }.socketFactory
            (backend to im).also { started = it }
        }
        val (backend, im) = servers
        HttpsURLConnection.setDefaultSSLSocketFactory(trusted)
        val url = backend.baseUrl
        System.setProperty("guoguo.api.v1", url)
        System.setProperty("guoguo.api.v2", url)
        System.setProperty("guoguo.cdn", url.trimEnd('/'))
        System.setProperty("guoguo.h5", backend.httpsUrl.trimEnd('/'))
        System.setProperty("guoguo.oss", url.trimEnd('/'))
        System.setProperty("guoguo.cdn.host", backend.httpsUrl.removePrefix("https://"))
        System.setProperty("im.host", im.host)
        System.setProperty("im.port", im.port.toString())
        return servers
    }

    /**
     * A user of the backend with a complete profile, signed in on this device as a login would leave it (the app's
     * stored user and token), after [before] (what the operators keep of them); returns the uid.
     */
    fun signIn(phone: String, name: String = "用户$phone", before: (String) -> Unit = {}): String {
        val answer = synchronized(backend.store) {
            val user = backend.store.newUser(phone).apply { this.name = name; avatar = backend.baseUrl + "avatar/boy.png" }
            before(user.uid)
            backend.store.login(user)
        }
        UserUtils.updateLoginUserInfo(Gson().fromJson(Gson().toJson(answer), UserInfo::class.java))
        return UserUtils.getUserInfo().uid
    }

    /** What the user [uid] does on their own phone: a POST to the backend with their token; returns the answer. */
    fun post(uid: String, path: String, body: Map<String, Any?>): Map<*, *> {
        val token = synchronized(backend.store) { backend.store.tokens.entries.last { it.value == uid }.key }
        val c = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return c.inputStream.use { Gson().fromJson(it.reader(), Map::class.java) }
    }

    private var voiceService: AgoraRtcEngineService? = null

    /**
     * What the host does for the app's voice service (the main screen binds it at start): the service runs, and a bind
     * to it gets its binder (under Robolectric a bind reaches a service only when the run registers it). The host keeps
     * the running service; its binder holds it only weakly.
     */
    fun runVoiceService(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AgoraRtcEngineService::class.java)
        val service = Robolectric.buildService(AgoraRtcEngineService::class.java, intent).create().get().also { voiceService = it }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AgoraRtcEngineService::class.java), service.onBind(intent))
        return intent
    }

    /** A private text from [from] to [to], as the sender's own client sends it (in the backend's conversation of the two). */
    fun privateText(from: String, to: String, text: String) {
        val conversationId = listOf(from, to).sorted().joinToString("_")
        im.sendAs(from.toLong(), to, 1, 101, """{"v":3,"type":"101","conversationId":"$conversationId","msgId":"${backend.store.id()}",""" +
            """"isGroup":false,"sendTs":${System.currentTimeMillis()},"user":{"uid":"$from"},"data":{"text":"$text"}}""")
    }
}
