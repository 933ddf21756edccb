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
    val friends = LinkedHashSet<String>()
    val helloTexts = LinkedHashMap<String, MutableMap<String, Any>>()
    val received = LinkedHashMap<String, Int>()

    /** The UserInfo bean; the phone (Base64, as the app sends and decodes it) and the login tokens only for its owner. */
    fun json(self: Boolean = false, token: String? = null): Map<String, Any?> = mapOf(
        "uid" to uid, "serial" to uid, "name" to name, "avatar" to avatar, "sex" to sex, "birth" to birth,
        "city" to city, "slogan" to slogan, "wealth" to wealth, "charm" to charm, "registerTime" to registerTime,
        "updateTime" to registerTime, "isBan" to false,
        "photos" to photos.map { mapOf("photo" to it, "status" to 1, "type" to 1, "updateTime" to registerTime) },
        "voice" to voices.map { mapOf("voice" to it.first, "duration" to it.second, "status" to "approved") },
        "phone" to if (self) Base64.getEncoder().encodeToString(phone.toByteArray()) else "",
        "token" to token, "im" to if (token != null) mapOf("token" to imToken) else null,
    )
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

    fun identity(uid: String) = if (uid == owner) "master" else admins[uid] ?: ""

    fun leave(uid: String) {
        members.remove(uid)
        seats.filter { it.uid == uid }.forEach { it.uid = null }
    }
}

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
    private var nextId = 100000L

    fun id() = (++nextId).toString()

    fun userByToken(token: String): User? = tokens[token]?.let { users[it] }

    fun user(uid: String): User = users[uid] ?: throw ApiError(0, "用户不存在")

    fun room(roomId: String): Room = rooms[roomId] ?: throw ApiError(0, "房间不存在")

    fun newUser(phone: String): User = User(id(), phone).also { users[it.uid] = it }

    /** Issues a login: a new HTTP token and IM token for [user], whose user info the app stores. */
    fun login(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.uid
        user.imToken = UUID.randomUUID().toString().replace("-", "")
        return user.json(self = true, token = token)
    }

    /** The room [uid] is in, if any. */
    fun roomOf(uid: String): Room? = rooms.values.firstOrNull { uid in it.members }
}
