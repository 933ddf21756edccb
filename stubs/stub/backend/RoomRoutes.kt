// Stand-in for the app's HTTP backend (see BackendServer): voice rooms, their members, seats, settings and lists.
package stub.backend

import java.text.SimpleDateFormat
import java.util.Date

private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

internal fun BackendServer.roomRoutes() {
    val s = store
    val invites = HashMap<String, Pair<String, Int?>>()

    fun roomInfo(room: Room, me: User?) = mapOf(
        "roomId" to room.roomId, "chatId" to room.roomId, "name" to room.name, "avatar" to room.cover, "icon" to room.cover,
        "background" to room.background, "backgroundName" to room.backgroundName, "notice" to room.notice,
        "welcomeWords" to room.welcomeWords, "topicTitle" to room.topicTitle, "topicContent" to room.topicContent,
        "isSetPassword" to room.password.isNotEmpty(), "password" to if (room.identity(me?.uid.orEmpty()).isEmpty()) "" else room.password,
        "type" to room.type, "label" to "", "fakeId" to room.roomId, "dispatchVersion" to room.dispatchVersion, "mikeAutoLock" to "", "recommend" to "",
    )
    fun seats(room: Room) = room.seats.map { seat ->
        val u = seat.uid?.let { s.users[it] }
        mapOf("mikePos" to seat.pos.toString(), "uid" to u?.uid, "name" to u?.name, "avatar" to u?.avatar, "sex" to u?.sex,
            "identity" to u?.let { room.identity(it.uid) }, "lock" to seat.lock, "mute" to seat.mute, "income" to "0", "incomeStr" to "0")
    }
    fun managers(room: Room) = (listOf(room.owner) + room.admins.keys).mapNotNull { s.users[it] }
        .map { mapOf("uid" to it.uid, "name" to it.name, "identity" to room.identity(it.uid)) }
    fun inRoomInfo(room: Room, me: User) = mapOf(
        "roomInfo" to roomInfo(room, me), "mikePosDetail" to seats(room), "manager" to managers(room),
        "identity" to room.identity(me.uid), "isCollect" to (me.uid in room.collectors), "isForbidSay" to (me.uid in room.forbidSay),
        "isTurnGameOn" to room.liteGameId.isNotEmpty(), "cabin" to emptyList<Any>(), "rocketL" to emptyList<Any>(), "hourRank" to "",
        "hotValue" to room.members.size.toString(), "hotValueStr" to room.members.size.toString(), "dispatchVersion" to room.dispatchVersion, "clbRankGuildType" to "",
        "pk" to teamPk(room), "xiangQin" to xiangQinJson(room),
    )
    /** A room as the room lists show it. */
    fun listed(room: Room): Map<String, Any?> {
        val owner = s.users[room.owner]
        val onSeats = room.seats.mapNotNull { seat -> seat.uid?.let { s.users[it] } }
            .map { mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar) }
        return mapOf("roomId" to room.roomId, "name" to room.name, "cover" to room.cover, "label" to room.label, "masterName" to owner?.name,
            "hostName" to owner?.name, "number" to room.members.size, "onlineNum" to room.members.size, "hot" to room.members.size,
            "heat" to room.members.size, "isSetPassword" to room.password.isNotEmpty(), "mikeUser" to onSeats, "createTime" to time(room.createTime))
    }
    fun ranked() = s.rooms.values.sortedByDescending { it.members.size }
    // What the room's members are told over IM: its seats (201), its settings (202), its managers (203).
    fun tellSeats(room: Room) = tellRoom(room.roomId, 201, mapOf("data" to mapOf("list" to seats(room))))
    fun tellInfo(room: Room) = tellRoom(room.roomId, 202, mapOf("data" to roomInfo(room, null)))
    fun tellManagers(room: Room) = tellRoom(room.roomId, 203, mapOf("data" to mapOf("list" to managers(room))))
    fun leave(room: Room, uid: String) {
        val seated = room.seats.any { it.uid == uid }
        room.leave(uid)
        roomMembers?.invoke(room.roomId, uid, false)
        if (seated) tellSeats(room)
    }
    fun sit(room: Room, uid: String, pos: Int?) {
        val seat = if (pos != null) room.seats.getOrNull(pos) ?: throw ApiError(0, "麦位不存在")
        else room.seats.firstOrNull { it.pos > 0 && it.uid == null && !it.lock } ?: throw ApiError(0, "麦位已满")
        if (seat.uid == uid) return
        if (seat.uid != null) throw ApiError(0, "麦位上已有人")
        if (seat.lock && room.identity(uid).isEmpty()) throw ApiError(0, "麦位已锁")
        room.seats.filter { it.uid == uid }.forEach { it.uid = null }
        seat.uid = uid
    }
    fun record(room: Room, me: User, to: User) = mapOf("uid" to me.uid, "name" to me.name, "identity" to room.identity(me.uid),
        "to" to to.uid, "toName" to to.name, "createTime" to time(System.currentTimeMillis()), "updateTime" to System.currentTimeMillis().toString())

    // A personal room: made the first time its owner opens it.
    on("room/enter/personal") { r ->
        val room = s.rooms.values.firstOrNull { it.owner == r.me.uid && it.type == "personal" }
            ?: Room(s.id(), r.me.uid, "personal").also { it.name = "${r.me.name}的房间"; it.cover = r.me.avatar; s.rooms[it.roomId] = it }
        mapOf("roomId" to room.roomId)
    }
    on("room/enter") { r ->
        val room = s.room(r.str("roomId"))
        val me = r.me
        if (me.uid in room.black) throw ApiError(0, "你已被拉黑，无法进入该房间")
        if (room.kicks.any { it["to"] == me.uid }) throw ApiError(0, "你已被踢出该房间")
        if (room.password.isNotEmpty() && room.identity(me.uid).isEmpty() && me.uid !in room.members && r.str("password") != room.password) {
            throw ApiError(-20001, if (r.str("password").isEmpty()) "该房间已上锁，请输入密码" else "房间密码错误")
        }
        s.roomOf(me.uid)?.takeIf { it !== room }?.let { leave(it, me.uid) }
        room.members.putIfAbsent(me.uid, System.currentTimeMillis())
        roomMembers?.invoke(room.roomId, me.uid, true)
        me.roomHistory[room.roomId] = System.currentTimeMillis()
        inRoomInfo(room, me)
    }
    on("room/leave") { r -> s.rooms[r.str("roomId")]?.let { leave(it, r.me.uid) }; mapOf("ret" to true) }
    on("room/mike/pos/detail") { r -> inRoomInfo(s.room(r.str("roomId")), r.me) }
    on("room/rtc/token") { r -> mapOf("token" to "${r.str("roomId")}:${r.me.uid}:${System.currentTimeMillis()}") }
    on("keep/alive/ping") { emptyMap<String, Any>() }
    on("room/member") { r ->
        val room = s.room(r.str("roomId"))
        val before = r.str("updateTime").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        mapOf("list" to room.members.entries.filter { it.value < before }.sortedByDescending { it.value }.take(20).mapNotNull { (uid, t) ->
            val u = s.users[uid] ?: return@mapNotNull null
            mapOf("uid" to uid, "name" to u.name, "avatar" to u.avatar, "roomId" to room.roomId, "updateTime" to t, "isInvited" to (invites[uid]?.first == room.roomId))
        })
    }
    on("room/member/search") { r ->
        val room = s.room(r.str("roomId"))
        val key = r.str("keyword")
        mapOf("list" to room.members.keys.mapNotNull { s.users[it] }.filter { it.uid == key || it.name.contains(key) }.map {
            mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar, "roomId" to room.roomId, "updateTime" to room.members[it.uid],
                "isInvited" to (invites[it.uid]?.first == room.roomId))
        })
    }

    // Seats.
    on("room/mike/apply") { r ->
        val room = s.room(r.str("roomId"))
        sit(room, r.me.uid, r.str("mikePos").toIntOrNull())
        tellSeats(room)
        mapOf("ret" to true)
    }
    on("room/mike/pos/down") { r ->
        val room = s.room(r.str("roomId"))
        room.seats.filter { it.uid == r.me.uid }.forEach { it.uid = null }
        tellSeats(room)
        mapOf("ret" to true)
    }
    on("room/mike/op") { r ->
        val room = s.room(r.str("roomId"))
        val seat = room.seats.getOrNull(r.int("mikePos", -1)) ?: throw ApiError(0, "麦位不存在")
        when (r.str("op")) {
            "sitDown" -> sit(room, r.str("to").ifEmpty { r.me.uid }, seat.pos)
            "holdDown" -> seat.uid = null
            "lock" -> seat.lock = true
            "unlock" -> seat.lock = false
            "close" -> seat.mute = true
            "open" -> seat.mute = false
        }
        tellSeats(room)
        mapOf("ret" to true)
    }
    on("room/mike/invite") { r ->
        val room = s.room(r.str("roomId"))
        s.user(r.str("to"))
        invites[r.str("to")] = room.roomId to r.str("mikePos").toIntOrNull()
        mapOf("ret" to true, "inviteId" to r.str("to"))
    }
    on("room/mike/accept") { r ->
        val (roomId, pos) = invites.remove(r.me.uid) ?: throw ApiError(0, "邀请已失效")
        sit(s.room(roomId), r.me.uid, pos)
        tellSeats(s.room(roomId))
        mapOf("ret" to true)
    }

    // Administration.
    on("room/manage") { r ->
        val room = s.room(r.str("roomId"))
        val to = r.str("to").takeIf { it.isNotEmpty() }?.let { s.user(it) }
        val target = { to ?: throw ApiError(0, "用户不存在") }
        val op = r.str("op")
        val managerChange = op in setOf("adminSet", "superAdminSet", "adminCancel", "superAdminCancel")
        // The room hears of it while the member it touches is still there: a kick by itself (the kicked leave, the rest
        // read who was asked out), the rest by the operation; a manager change by the managers and the seats that show them.
        if (op == "kick") tellRoom(room.roomId, 208, mapOf("data" to mapOf("uid" to target().uid, "name" to target().name)))
        else if (!managerChange) tellRoom(room.roomId, 204, mapOf("data" to mapOf("op" to op, "to" to to?.uid)))
        when (op) {
            "kick" -> { leave(room, target().uid); room.kicks.add(record(room, r.me, target())) }
            "kickCancel" -> room.kicks.removeAll { it["to"] == to?.uid }
            "kickCancelAll" -> room.kicks.clear()
            "black" -> { leave(room, target().uid); room.black[target().uid] = record(room, r.me, target()) }
            "blackCancel" -> room.black.remove(to?.uid)
            "blackCancelAll" -> room.black.clear()
            "forbidSay" -> room.forbidSay[target().uid] = record(room, r.me, target())
            "forbidSayCancel" -> room.forbidSay.remove(to?.uid)
            "forbidSayCancelAll" -> room.forbidSay.clear()
            "adminSet" -> room.admins[target().uid] = "admin"
            "superAdminSet" -> room.admins[target().uid] = "superAdmin"
            "adminCancel", "superAdminCancel" -> room.admins.remove(to?.uid)
        }
        if (managerChange) { tellManagers(room); tellSeats(room) }
        mapOf("ret" to true)
    }
    on("room/black/list") { r -> mapOf("list" to s.room(r.str("roomId")).black.values.reversed()) }
    on("room/forbid/say/list") { r -> mapOf("list" to s.room(r.str("roomId")).forbidSay.values.reversed()) }
    on("room/kick/record") { r -> mapOf("list" to s.room(r.str("roomId")).kicks.reversed()) }
    on("room/forbid/black/status") { r ->
        val room = s.room(r.str("roomId"))
        mapOf("isForbidSay" to (r.str("to") in room.forbidSay), "isBlack" to (r.str("to") in room.black))
    }
    on("room/set") { r ->
        val room = s.room(r.str("roomId"))
        if (r.has("name")) room.name = r.str("name")
        if (r.has("welcomeWords")) room.welcomeWords = r.str("welcomeWords")
        if (r.has("notice")) room.notice = r.str("notice")
        if (r.has("background")) room.background = r.str("background")
        if (r.has("backgroundName")) room.backgroundName = r.str("backgroundName")
        if (r.has("password")) room.password = if (r.str("isSetPassword") == "false") "" else r.str("password")
        tellInfo(room)
        mapOf("ret" to true)
    }
    on("room/topic/set") { r ->
        val room = s.room(r.str("roomId"))
        room.topicTitle = r.str("topicTitle")
        room.topicContent = r.str("topicContent")
        mapOf("ret" to true)
    }
    on("room/detail") { r ->
        val room = s.room(r.str("roomId"))
        val owner = s.users[room.owner]
        mapOf("roomId" to room.roomId, "roomName" to room.name, "roomCover" to room.cover, "collectNum" to room.collectors.size,
            "isCollect" to (r.me.uid in room.collectors), "managers" to managers(room), "giftWall" to emptyList<Any>(),
            "master" to owner?.let { mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar, "sex" to it.sex, "identity" to "master") },
            "roomWater" to "0", "roomWaterStr" to "0", "guildId" to room.guildId, "guildName" to s.guilds[room.guildId]?.get("name"),
            "guildAvatar" to s.guilds[room.guildId]?.get("avatar"))
    }

    // Collected rooms.
    on("room/collect") { r -> s.room(r.str("roomId")).collectors.add(r.me.uid); mapOf("ret" to true) }
    on("room/collect/cancel") { r -> s.rooms[r.str("roomId")]?.collectors?.remove(r.me.uid); mapOf("ret" to true) }
    on("room/collect/list") { r ->
        mapOf("list" to if (r.str("updateTime").toLongOrNull()?.takeIf { it > 0 } != null) emptyList()
        else s.rooms.values.filter { r.me.uid in it.collectors }.map { listed(it) })
    }
    on("room/collect/num") { r -> mapOf("num" to s.rooms.values.count { r.me.uid in it.collectors }) }

    // Room lists: the rooms there are, busiest first, on one page.
    on("room/list") { r -> mapOf("list" to if (r.str("pageToken").isEmpty()) ranked().map { listed(it) } else emptyList(), "pageToken" to "") }
    on("room/search") { r ->
        val key = r.str("keyword")
        ranked().filter { key.isNotEmpty() && (it.roomId == key || it.name.contains(key)) }.map { listed(it) }
    }
    // A label asks for the rooms carrying it (or of that type, as "dispatch").
    val rankList = { r: Req ->
        val label = r.str("label")
        val rooms = if (r.str("pageTag").isEmpty()) ranked().filter { label.isEmpty() || it.label == label || it.type == label }.map { listed(it) } else emptyList()
        mapOf("l" to rooms, "count" to rooms.size, "isLastPage" to true, "pageTag" to "")
    }
    on("room.RoomHeatService/RankListByLabel", handler = rankList)
    on("room.RoomHeatService/RankListOnlyRecommend", handler = rankList)
    on("room.RoomHeatService/RankListWithoutNormalRecommend", handler = rankList)
    // The entertainment tab's 全部 page: the rooms grouped by the labels they carry, busiest first.
    on("room.RoomHeatService/RankListGroupByLabel") {
        mapOf("l" to ranked().filter { it.label.isNotEmpty() }.groupBy { it.label }
            .map { (label, rooms) -> mapOf("label" to label, "name" to label, "l" to rooms.map { listed(it) }) })
    }
    on("room/random") { r ->
        ranked().firstOrNull { it.password.isEmpty() && (r.str("tab").isEmpty() || it.label == r.str("tab")) }?.let { mapOf("roomId" to it.roomId) }
            ?: emptyMap<String, String>()
    }
}
