// Stand-in for the app's HTTP backend (see BackendServer): what it keeps in memory, and the JSON of its users and rooms.
package stub.backend

import java.util.Base64
import java.util.UUID

class User(val uid: String, var phone: String) {
    var name = ""
    var avatar = ""
    var sex = 0
    var birth = 0L
    var city = ""
    var slogan = ""
    var password = ""
    var diamonds = 0L
    var integral = 0L
    var wealth = 0L
    var charm = 0L
    var imToken = ""
    var realName = ""
    var idCard = ""
    val registerTime = System.currentTimeMillis()
    val photos = mutableListOf<String>()
    val voices = mutableListOf<Pair<String, Int>>()
    val follows = LinkedHashMap<String, Long>()
    val blocks = LinkedHashMap<String, Long>()
    val remarks = HashMap<String, String>()
    val visitors = LinkedHashMap<String, Long>()
    /** When the user last opened their visitor list; later visits are the unshown ones. */
    var visitorsSeenAt = 0L
    val friends = LinkedHashSet<String>()
    val helloTexts = LinkedHashMap<String, MutableMap<String, Any>>()
    val received = LinkedHashMap<String, Int>()
    val backpack = LinkedHashMap<String, Int>()
    val statements = mutableListOf<Map<String, Any?>>()
    val cards = mutableListOf<Map<String, Any?>>()
    var withdrawApplied = false
    val decorations = LinkedHashMap<String, Long>()
    val worn = HashMap<String, String>()
    val notices = mutableListOf<Map<String, Any?>>()
    var noticesReadAt = 0L
    var announcementsReadAt = 0L
    var bagKeys = 0L
    var furnaceExp = 0L
    var dashen = false
    /** The noble record the operators keep once nobility is bought (BackendServer.addGuiZu), if any. */
    var guiZu: MutableMap<String, Any?>? = null
    var allowFollowRoom = true
    val roomHistory = LinkedHashMap<String, Long>()
    val agreements = HashSet<String>()
    /** The skills offered, by id; the stand-in approves a skill as it is saved. */
    val skills = LinkedHashMap<String, MutableMap<String, Any?>>()
    val isMaster get() = skills.isNotEmpty()

    /** The UserInfo bean; the phone (Base64, as the app sends and decodes it) and the login tokens only for its owner. */
    fun json(self: Boolean = false, token: String? = null): Map<String, Any?> = mapOf(
        "uid" to uid, "serial" to uid, "name" to name, "avatar" to avatar, "sex" to sex, "birth" to birth,
        "city" to city, "slogan" to slogan, "wealth" to wealth, "charm" to charm, "registerTime" to registerTime,
        "updateTime" to registerTime, "isBan" to false, "isMaster" to isMaster,
        "decorate" to worn.values.map { mapOf("serial" to it, "category" to it.substringBeforeLast('_'), "status" to "on") },
        "photos" to photos.map { mapOf("photo" to it, "status" to 1, "type" to 1, "updateTime" to registerTime) },
        "voice" to voices.map { mapOf("voice" to it.first, "duration" to it.second, "status" to "approved") },
        "phone" to if (self) Base64.getEncoder().encodeToString(phone.toByteArray()) else "",
        "token" to token, "im" to if (token != null) mapOf("token" to imToken) else null, "guiZu" to guiZuJson(),
    )

    /** The GuiZuBean: the noble level and the record (its danmu left as the app reads it, a string). */
    fun guiZuJson(): Map<String, Any?>? = guiZu?.let { mapOf("guiZu" to mapOf("id" to it["guiZuId"], "level" to it["level"]),
        "mysteriousPerson" to null, "record" to it + ("danmuCount" to it["danmuCount"].toString())) }
}

class Seat(val pos: Int) {
    var uid: String? = null
    var lock = false
    var mute = false
}

class Room(val roomId: String, val owner: String, val type: String) {
    var name = ""
    var cover = ""
    var notice = ""
    var welcomeWords = ""
    var background = ""
    var backgroundName = ""
    var password = ""
    var topicTitle = ""
    var topicContent = ""
    val createTime = System.currentTimeMillis()
    val members = LinkedHashMap<String, Long>()
    val seats = List(9) { Seat(it) }
    val admins = LinkedHashMap<String, String>()
    val forbidSay = LinkedHashMap<String, Map<String, Any?>>()
    val black = LinkedHashMap<String, Map<String, Any?>>()
    val kicks = mutableListOf<Map<String, Any?>>()
    val collectors = LinkedHashSet<String>()
    val gifts = mutableListOf<Map<String, Any?>>()
    val redPackets = mutableListOf<MutableMap<String, Any?>>()
    /** The in-room team PK (flowIndex 1 prepare, 2 PK, 3 penalty), if the room plays one. */
    var pk: MutableMap<String, Any?>? = null
    val queues = HashMap<String, LinkedHashSet<String>>()
    var xiangQin: MutableMap<String, Any?>? = null
    var auction: MutableMap<String, Any?>? = null
    var dispatch: MutableMap<String, Any?>? = null
    val dispatchDone = mutableListOf<Map<String, Any?>>()
    var liteGameId = ""
    /** "v1.0.0" for a dispatch room of the second version. */
    var dispatchVersion = ""
    var label = ""
    var guildId = ""
    /** A guild room's review state: "pass" once opened (nothing reviews it here). */
    var guildStatus = ""

    fun identity(uid: String) = if (uid == owner) "master" else admins[uid] ?: ""

    fun leave(uid: String) {
        members.remove(uid)
        seats.filter { it.uid == uid }.forEach { it.uid = null }
    }
}

/** The official accounts whose conversations the app opens the system messages and the announcements from. */
const val SYSTEM_ACCOUNT = "a0000001"
const val ANNOUNCEMENT_ACCOUNT = "a0000003"
/** Their names, as the screens they open are called. */
val OFFICIAL_NAMES = mapOf(SYSTEM_ACCOUNT to "系统消息", ANNOUNCEMENT_ACCOUNT to "官方公告")

class Store {

    val users = LinkedHashMap<String, User>()
    val tokens = HashMap<String, String>()
    val smsCodes = HashMap<String, String>()
    val rooms = LinkedHashMap<String, Room>()
    val applies = mutableListOf<MutableMap<String, Any>>()
    val tweets = mutableListOf<MutableMap<String, Any?>>()
    val orders = LinkedHashMap<String, Map<String, Any?>>()
    val faceVerifies = HashMap<String, Triple<String, String, String>>()
    val devices = HashMap<String, String>()
    val serviceOrders = LinkedHashMap<String, MutableMap<String, Any?>>()
    val reviews = mutableListOf<Map<String, Any?>>()
    val coupons = LinkedHashMap<String, MutableMap<String, Any?>>()
    val announcements = mutableListOf<Map<String, Any?>>()
    /** The first-recharge offer in the room pages, switched on by the operators. */
    var firstRechargeOffer = false
    /** The operators' switches for the entertainment tab's personal-room button and the rooms' blacklist (room/relate/status). */
    var personalRoomSwitch = true
    var blackSwitch = true
    /** The activity banners the operators put up (a room's menu shows them; a tap opens the page). */
    val activityBanners = mutableListOf<Map<String, Any?>>()
    /** The app release the operators publish: its version ("" answers the caller's own), notes and APK (served at apk/). */
    var appVersion = ""
    var updateContent = ""
    var apk: ByteArray? = null
    /** The customer-service centre's questions the operators put up (qid, question, answer: {content}). */
    val keFuQuestions = mutableListOf<Map<String, Any?>>()
    /** Reports users sent (what the report screen sends, and the reporter's uid), for the operators to review. */
    val reports = mutableListOf<Map<String, Any?>>()
    /** Who invited whom: the invited user's uid to the invite code (the inviter's uid) they bound. */
    val inviters = HashMap<String, String>()
    val headlines = mutableListOf<Map<String, Any?>>()
    val withdrawals = mutableListOf<Map<String, Any?>>()
    val kouLing = LinkedHashMap<String, MutableMap<String, Any?>>()
    val kouLingRecords = HashMap<String, MutableList<Map<String, Any?>>>()
    val roomPks = mutableListOf<MutableMap<String, Any?>>()
    val qinYous = LinkedHashMap<String, MutableMap<String, Any?>>()
    val guilds = LinkedHashMap<String, MutableMap<String, Any?>>()
    private var nextId = 100000L

    fun id() = (++nextId).toString()

    fun skill(id: String): MutableMap<String, Any?> = users.values.firstNotNullOfOrNull { it.skills[id] } ?: throw ApiError(0, "技能不存在")

    fun userByToken(token: String): User? = tokens[token]?.let { users[it] }

    fun user(uid: String): User = users[uid] ?: throw ApiError(0, "用户不存在")

    fun room(roomId: String): Room = rooms[roomId] ?: throw ApiError(0, "房间不存在")

    fun newUser(phone: String): User = User(id(), phone).also { users[it.uid] = it }

    /** Told of each IM token a login issues, so that the IM server lets [uid] log in with it. */
    var imAccounts: ((uid: String, imToken: String) -> Unit)? = null

    /** Issues a login: a new HTTP token and IM token for [user], whose user info the app stores. */
    fun login(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.uid
        user.imToken = UUID.randomUUID().toString().replace("-", "")
        imAccounts?.invoke(user.uid, user.imToken)
        return user.json(self = true, token = token)
    }

    /** Takes [diamonds] from [u], or answers [code] (-100003 in the room and chat, 14001 for orders) when they fall short. */
    fun pay(u: User, diamonds: Long, type: String, words: String, code: Int = -100003) {
        if (u.diamonds < diamonds) throw ApiError(code, "钻石不足，请先充值")
        u.diamonds -= diamonds
        u.wealth += diamonds
        statement(u, -diamonds, 0, type, words)
    }

    /** Gives [u] diamonds and points (a refund, a red packet, a gift's worth) and writes them in the statement. */
    fun earn(u: User, diamonds: Long, integral: Long, type: String, words: String) {
        u.diamonds += diamonds
        u.integral += integral
        statement(u, diamonds, integral, type, words)
    }

    fun statement(u: User, diamonds: Long, integral: Long, type: String, words: String) {
        u.statements.add(mapOf("diamonds" to diamonds, "integral" to integral, "type" to type, "words" to words, "ts" to System.currentTimeMillis()))
    }

    /** Adds to or takes from [u]'s backpack; a take beyond what is there answers an error. */
    fun backpack(u: User, giftId: String, num: Int) {
        val have = u.backpack[giftId] ?: 0
        if (have + num < 0) throw ApiError(0, "背包礼物数量不足")
        if (have + num == 0) u.backpack.remove(giftId) else u.backpack[giftId] = have + num
    }

    /** Told of each system message kept for a user (its title), so that it reaches them over IM from [SYSTEM_ACCOUNT]. */
    var notices: ((uid: String, title: String) -> Unit)? = null

    /** A system message to [uid], as the message centre lists it; its [type] is what the app shows it by ("guild", "order"). */
    fun notify(uid: String, title: String, content: String, type: String = "") {
        users[uid]?.notices?.add(mapOf("id" to id(), "uid" to uid, "title" to title, "content" to content, "updateTime" to System.currentTimeMillis(),
            "extra" to "", "type" to type, "redirectUrl" to ""))
        if (uid in users) notices?.invoke(uid, title)
    }

    /** The room [uid] is in, if any. */
    fun roomOf(uid: String): Room? = rooms.values.firstOrNull { uid in it.members }
}
