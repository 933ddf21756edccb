// Stand-in for the app's HTTP backend, which can't be had here: the v1 and v2 API hosts of ServerEnv (the Retrofit
// services answer in the ApiResponse JSON shape), the CDN backend list that the splash fetches, the H5 host, the
// object store the app uploads to (see ObjectStore.kt), the placeholder images of avatars, gift covers, bond cards
// and emoji, and the placeholder of the app's SVGA animations. A plain JDK HTTP server on this machine's loopback, and
// an HTTPS one for the H5 pages and the uploads' CDN; it keeps in memory what the app writes and reads back.
package stub.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An answer other than success: the app shows [message] and checks [code] (-1 token invalid, -20001 room password...). */
class ApiError(val code: Int, message: String) : RuntimeException(message)

/** One request: its path (no leading slash), query and JSON body fields merged, and the caller's token. */
class Req(val path: String, val params: Map<String, Any?>, val token: String, val header: (String) -> String?) {
    var user: User? = null

    /** The signed-in caller; endpoints that need a user are never reached without one. */
    val me: User get() = user!!

    fun str(key: String): String = when (val v = params[key]) {
        null -> ""
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    fun int(key: String, default: Int = 0): Int = str(key).toDoubleOrNull()?.toInt() ?: default

    fun has(key: String) = params.containsKey(key)

    fun strings(key: String): List<String> = when (val v = params[key]) {
        is List<*> -> v.mapNotNull { e -> e?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() } }
        null -> emptyList()
        else -> str(key).split(',').filter { it.isNotBlank() }
    }
}

class BackendServer {
    private class Route(val open: Boolean, val handler: (Req) -> Any?)

    private val routes = HashMap<String, Route>()
    private var server: HttpServer? = null
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    val store = Store()

    /** Told when a user enters (true) or leaves (false) a room, so that the room's IM chat (its chatId is the roomId) follows. */
    var roomMembers: ((roomId: String, uid: String, inRoom: Boolean) -> Unit)? = null

    /** Told when the server tells a room something over IM (a gift sent in it: 217, a red packet: 205); [content] is the message as sent. */
    var roomBroadcast: ((roomId: String, type: Int, content: String) -> Unit)? = null

    /** Tells [roomId]'s members a message of [type] over IM, in the envelope a room's IM messages carry, with [fields]. */
    internal fun tellRoom(roomId: String, type: Int, fields: Map<String, Any?>) {
        roomBroadcast?.invoke(roomId, type, Gson().toJson(mapOf("v" to 3, "type" to type.toString(), "conversationId" to roomId,
            "roomId" to roomId, "msgId" to store.id(), "isGroup" to true, "sendTs" to System.currentTimeMillis()) + fields))
    }

    /**
     * Told when the server pushes a user something over IM: a grab of their find-a-buddy demand (306, [from] the system,
     * "0"), a system message or an announcement (101, from its official account, [SYSTEM_ACCOUNT] or [ANNOUNCEMENT_ACCOUNT]).
     */
    var userPush: ((uid: String, type: Int, content: String, from: String) -> Unit)? = null

    /** Pushes [uid] a private message of [type] over IM, as from the system (or the official account [from]), with [fields]. */
    internal fun tellUser(uid: String, type: Int, fields: Map<String, Any?>, from: String = "0") {
        userPush?.invoke(uid, type, Gson().toJson(mapOf("v" to 3, "type" to type.toString(), "conversationId" to uid, "msgId" to store.id(),
            "isGroup" to false, "sendTs" to System.currentTimeMillis()) + fields), from)
    }

    /** A text from the official [account] to [uid], in the conversation the app keeps for that account, under its name. */
    private fun tellFromOfficial(account: String, uid: String, text: String) = tellUser(uid, 101, mapOf("conversationId" to account,
        "user" to mapOf("uid" to account, "name" to OFFICIAL_NAMES[account], "avatar" to "${baseUrl}avatar/$account.png"), "data" to mapOf("text" to text)), account)

    /** The base URL the app's v1 and v2 hosts, backend list and object store endpoint point at once started. */
    var baseUrl = ""
        private set

    /** The HTTPS base URL the H5 host and the uploads' CDN host point at once started. */
    var httpsUrl = ""
        private set

    /** The bucket the app uploads to (see ObjectStore.kt). */
    val bucket = Bucket()
    private var httpsServer: HttpServer? = null

    init {
        store.notices = { uid, title -> tellFromOfficial(SYSTEM_ACCOUNT, uid, title) }
        emptyShapes()
        accountRoutes()
        socialRoutes()
        roomRoutes()
        walletRoutes()
        roomEventRoutes()
        roomFlowRoutes()
        qinYouRoutes()
        orderRoutes()
        guildRoutes()
        giftPlayRoutes()
        homeRoutes()
        objectStoreRoutes()
    }

    /** An endpoint that needs a signed-in user unless [open]. */
    internal fun on(path: String, open: Boolean = false, handler: (Req) -> Any?) {
        routes[path.trimStart('/')] = Route(open, handler)
    }

    /** Starts on [port] of the loopback (0 = a free port) and returns the base URL. */
    fun start(port: Int = 0): String {
        val loopback = InetAddress.getLoopbackAddress()
        val s = HttpServer.create(InetSocketAddress(loopback, port), 0)
        val serve = HttpHandler { ex -> ex.use { if (!objectRequest(it)) handle(it) } }
        s.createContext("/", serve)
        s.start()
        server = s
        baseUrl = "http://${loopback.hostName}:${s.address.port}/"
        httpsServer = httpsServer(loopback, serve)
        httpsUrl = "https://${loopback.hostName}:${httpsServer!!.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
        httpsServer?.stop(0)
        httpsServer = null
    }

    /** The SMS code last sent to [phone], as the phone's owner would read it. */
    fun smsCode(phone: String): String? = synchronized(store) { store.smsCodes[phone] }

    /** Puts diamonds into a user's wallet, as a paid recharge would. */
    fun addDiamonds(uid: String, diamonds: Long) = synchronized(store) { store.users[uid]?.let { store.earn(it, diamonds, 0, "recharge", "充值") } }

    /** Gives a user a decoration for [days], as buying it on the mall page would. */
    fun addDecoration(uid: String, serial: String, days: Int) = synchronized(store) {
        store.users[uid]?.decorations?.put(serial, System.currentTimeMillis() + days * 86400_000L)
    }

    /** Makes a user a noble of [level] for [days] with [danmu] danmu, as buying nobility on its H5 page would. */
    fun addGuiZu(uid: String, level: Int, days: Int, danmu: Int) = synchronized(store) {
        val now = System.currentTimeMillis() / 1000
        store.users[uid]?.guiZu = mutableMapOf("id" to store.id(), "guiZuId" to level.toString(), "uid" to uid, "level" to level,
            "expireAt" to now + days * 86400L, "updateAt" to now, "danmuCount" to danmu, "mysteriousPerson" to false,
            "onlineInvisible" to false, "rankInvisible" to false)
    }

    /** Publishes an official announcement, as the operators would; every user is told of it from the announcements' account. */
    fun announce(title: String, content: String, redirectUrl: String = "") = synchronized(store) {
        store.announcements.add(mapOf("id" to store.id(), "title" to title, "content" to content, "cover" to "", "redirectUrl" to redirectUrl,
            "updateTime" to System.currentTimeMillis()))
        store.users.keys.forEach { tellFromOfficial(ANNOUNCEMENT_ACCOUNT, it, title) }
    }

    /** Switches the first-recharge offer on in the room pages, as the operators would. */
    fun offerFirstRecharge() = synchronized(store) { store.firstRechargeOffer = true }

    /** Sets up a guild led by [masterUid], as the operators would; returns its id. */
    fun createGuild(masterUid: String, name: String): String = synchronized(store) { store.newGuild(masterUid, name) }

    /** Marks a user real-name verified, as a passed face verification would. */
    fun verifyRealName(uid: String, name: String, idCard: String) = synchronized(store) {
        store.users[uid]?.let { it.realName = name; it.idCard = idCard }
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trimStart('/')
        if (path.startsWith("static/") || path.startsWith("act/")) {
            // The H5 host: its pages are not part of the app, so each answers as a blank page named by its path.
            send(ex, 200, "text/html", "<!DOCTYPE html><html><head><title>$path</title></head><body></body></html>")
            return
        }
        val apk = synchronized(store) { store.apk }
        if (path.startsWith("apk/") && apk != null) {
            send(ex, 200, "application/vnd.android.package-archive", apk)
            return
        }
        if ((path.startsWith("avatar/") || path.startsWith("gift/") || path.startsWith("qinyou/") || path.startsWith("emote/")) && path.endsWith(".png")) {
            // The avatars, gift covers, bond cards and emoji it hands out: one plain placeholder image, whatever the name.
            send(ex, 200, "image/png", placeholder)
            return
        }
        if (path.startsWith("emote/") && path.endsWith(".gif")) {
            // The emoji's animations: the same placeholder as a GIF.
            send(ex, 200, "image/gif", placeholderGif)
            return
        }
        if (path.endsWith(".svga")) {
            // The app's SVGA animations: one blank placeholder body, whatever the name.
            send(ex, 200, "application/octet-stream", placeholderSvga)
            return
        }
        val route = routes[path]
        if (route == null) {
            send(ex, 404, "text/plain", "no such endpoint: /$path")
            return
        }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = LinkedHashMap<String, Any?>()
        params.putAll(query(ex.requestURI.rawQuery))
        if (body.isNotBlank()) (whole(gson.fromJson<Map<String, Any?>>(body, object : TypeToken<Map<String, Any?>>() {}.type)) as Map<*, *>)
            .forEach { (k, v) -> params[k.toString()] = v }
        val req = Req(path, params, ex.requestHeaders.getFirst("token").orEmpty()) { ex.requestHeaders.getFirst(it) }
        val answer = synchronized(store) {
            try {
                req.user = store.userByToken(req.token)
                if (!route.open && req.user == null) throw ApiError(-1, "登录已失效，请重新登录")
                mapOf("code" to 1, "message" to "", "data" to route.handler(req))
            } catch (e: ApiError) {
                mapOf("code" to e.code, "message" to e.message)
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer))
    }

    /** Gson reads every JSON number as a Double; whole ones become Longs, so what is kept and echoed back reads as the app's ints. */
    private fun whole(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && kotlin.math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.entries.associate { it.key to whole(it.value) }
        is List<*> -> v.map { whole(it) }
        else -> v
    }

    private fun query(s: String?): Map<String, String> =
        s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            val k = if (i < 0) it else it.substring(0, i)
            URLDecoder.decode(k, "UTF-8") to if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    internal fun send(ex: HttpExchange, status: Int, type: String, text: String) = send(ex, status, type, text.toByteArray(Charsets.UTF_8))

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        /** A plain grey 64x64 PNG. */
        private val placeholder: ByteArray by lazy {
            val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { 0xDDDDDD }, 0, 64)
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** The same as a GIF. */
        private val placeholderGif: ByteArray by lazy {
            val image = javax.imageio.ImageIO.read(placeholder.inputStream())
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "gif", it) }.toByteArray()
        }

        /** An animation's body: 4 KB, a small animation's size (the app's loader takes a file under 1 KB for a broken download). */
        private val placeholderSvga = ByteArray(4096)

        /** The README's start command: serves until the process is stopped. Argument: the port (default: a free one). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer()
            val url = server.start(args.firstOrNull()?.toInt() ?: 0)
            println("stand-in HTTP backend at $url")
            println("stand-in H5 pages and CDN at ${server.httpsUrl}")
        }
    }
}
