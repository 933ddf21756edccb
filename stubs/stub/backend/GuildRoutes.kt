// Stand-in for the app's HTTP backend (see BackendServer): guilds. A guild is set up by the operators (the hook
// BackendServer.createGuild here); users apply to join (at once when the guild needs no approval), the master and
// admins approve, set positions, remove members and open guild rooms; leaving asks for a charm task, then the master's
// leave.
@file:Suppress("UNCHECKED_CAST")

package stub.backend

/** Charm a member must earn in a week before asking to leave. */
private const val LEAVE_GOAL = 10000
private const val WEEK_MS = 7 * 86400_000L

/** The kinds of room a guild opens, and the room labels. */
private val ROOM_TYPES = listOf("normal" to "交友聊天", "dispatch" to "派单厅", "auction" to "拍卖厅", "xiangQin" to "相亲厅")
private val ROOM_LABELS = listOf("交友", "情感", "唱歌", "游戏")

internal fun BackendServer.guildRoutes() {
    val s = store
    fun guild(id: String) = s.guilds[id] ?: throw ApiError(0, "公会不存在")
    fun members(g: Map<String, Any?>) = g["members"] as MutableMap<String, MutableMap<String, Any?>>
    fun membership(uid: String) = s.guilds.values.firstNotNullOfOrNull { g -> members(g)[uid]?.let { g to it } }
    fun approved(uid: String) = membership(uid)?.takeIf { it.second["status"] != "pending" }
    /** The caller's guild, where they hold one of [positions]. */
    fun managed(r: Req, vararg positions: String): Map<String, Any?> {
        val (g, m) = approved(r.me.uid) ?: throw ApiError(0, "你还不是公会成员")
        if (m["position"] !in positions) throw ApiError(0, "没有权限")
        return g
    }
    fun memberJson(m: Map<String, Any?>) = s.users[m["uid"]].let { u -> (m - "task") + mapOf("name" to u?.name, "avatar" to u?.avatar, "sex" to u?.sex,
        "isBan" to false, "isDynamicAvatar" to false, "level" to 1) }
    fun guildJson(g: Map<String, Any?>, me: User?) = (g - listOf("members", "conditions")) + mapOf(
        "countMember" to members(g).values.count { it["status"] != "pending" }, "countRoom" to s.rooms.values.count { it.guildId == g["id"] && it.guildStatus == "pass" },
        "applyCondition" to g["conditions"], "position" to me?.let { members(g)[it.uid]?.get("position") })
    fun page(list: List<Map<String, Any?>>, cursor: String, key: String = "updateTime"): List<Map<String, Any?>> {
        val before = cursor.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        return list.filter { (it[key] as Long) < before }.sortedByDescending { it[key] as Long }.take(20)
    }
    fun memberList(list: List<Map<String, Any?>>) = mapOf("memberList" to list.map { memberJson(it) }, "usersInfo" to list.mapNotNull { s.users[it["uid"]]?.json() })

    on("guild/getGuildList") { r ->
        val list = page(s.guilds.values.toList(), r.str("updateTime"))
        mapOf("guildList" to list.map { guildJson(it, r.me) }, "myGuildId" to (approved(r.me.uid)?.first?.get("id") ?: ""))
    }
    on("guild/searchGuild") { r ->
        val key = r.str("key")
        mapOf("guildsInfo" to s.guilds.values.filter { key.isNotEmpty() && (it["id"] == key || it["fakeId"] == key || it["name"].toString().contains(key)) }
            .map { guildJson(it, r.me) })
    }
    on("guild/getGuildInfo") { r ->
        val g = guild(r.str("guildId"))
        val m = members(g)[r.me.uid]
        mapOf("isMember" to (m != null && m["status"] != "pending"), "guildInfo" to guildJson(g, r.me),
            "memberInfo" to (membership(r.me.uid)?.second?.let { memberJson(it) }))
    }
    // No guild answers a guild with an empty id.
    on("guild/getMyGuild") { r -> mapOf("guildId" to (approved(r.str("uid").ifEmpty { r.me.uid })?.first?.let { guildJson(it, s.users[r.str("uid")] ?: r.me) } ?: mapOf("id" to ""))) }
    on("guild/isJoinedGuild") { r -> approved(r.me.uid).let { mapOf("isJoined" to (it != null), "guildId" to (it?.first?.get("id") ?: "")) } }
    on("guild/joinGuild/attention") { mapOf("title" to "入会须知", "text" to "加入公会后，需完成退会任务并经会长同意方可退出。") }
    // Joining needs real-name verification and the guild's wealth and charm thresholds; without approval the member is in at once.
    on("guild/joinGuild") { r ->
        val me = r.me
        val g = guild(r.str("guildId"))
        if (me.realName.isEmpty()) throw ApiError(80003, "请先完成实名认证")
        if (membership(me.uid) != null) throw ApiError(0, "你已加入或申请了公会")
        val c = g["conditions"] as Map<String, Any?>
        if (me.wealth < (c["wealth"] as Int) || me.charm < (c["charm"] as Int)) throw ApiError(0, "未达到公会的加入条件")
        members(g)[me.uid] = mutableMapOf("uid" to me.uid, "guildId" to g["id"], "position" to "member",
            "status" to if (c["isNoNeedAgree"] == true) "approved" else "pending", "tag" to "", "displayedInformation" to "", "updateTime" to System.currentTimeMillis())
        emptyMap<String, Any>()
    }
    on("guild/getPendingMemberList") { r ->
        val g = managed(r, "master", "viceMaster", "admin")
        memberList(page(members(g).values.filter { it["status"] == "pending" }, r.str("updateTime")))
    }
    fun pending(r: Req, status: String): MutableMap<String, Any?> {
        val g = managed(r, "master", "viceMaster", "admin")
        return members(g)[r.str("uid")]?.takeIf { it["status"] == status } ?: throw ApiError(0, "申请不存在")
    }
    on("guild/agreeToJoinTheGuild") { r ->
        pending(r, "pending").apply { this["status"] = "approved"; this["updateTime"] = System.currentTimeMillis() }
        s.notify(r.str("uid"), "公会申请已通过", "你已成功加入公会。", "guild")
        emptyMap<String, Any>()
    }
    on("guild/refuseToJoinTheGuild") { r ->
        val m = pending(r, "pending")
        members(guild(m["guildId"].toString())).remove(r.str("uid"))
        s.notify(r.str("uid"), "公会申请未通过", "你的入会申请被拒绝了。", "guild")
        emptyMap<String, Any>()
    }
    on("guild/getMemberList") { r ->
        val g = guild(r.str("guildId"))
        val all = members(g).values.filter { it["status"] != "pending" }
        fun one(position: String) = all.firstOrNull { it["position"] == position }?.let { mapOf("user" to memberJson(it), "member" to memberJson(it)) }
        fun many(vararg positions: String, cursor: String) =
            page(all.filter { it["position"] in positions }, cursor).map { mapOf("user" to memberJson(it), "member" to memberJson(it)) }
        val plain = page(all, r.str("updateTime"))
        mapOf("memberList" to plain.map { memberJson(it) }, "usersInfo" to plain.mapNotNull { s.users[it["uid"]]?.json() },
            "master" to one("master"), "viceMaster" to one("viceMaster"), "honoraryMaster" to one("honoraryMaster"),
            "admin" to many("admin", cursor = r.str("adminUpdateTime")), "member" to many("member", cursor = r.str("memberUpdateTime")))
    }
    on("guild/searchMember") { r ->
        val (g, _) = approved(r.me.uid) ?: throw ApiError(0, "你还不是公会成员")
        val key = r.str("key")
        memberList(members(g).values.filter { m -> m["status"] != "pending" && (m["uid"] == key || s.users[m["uid"]]?.name?.contains(key) == true) })
    }
    on("guild/editMemberPosition") { r ->
        val g = managed(r, "master")
        val m = members(g)[r.str("uid")]?.takeIf { it["position"] != "master" } ?: throw ApiError(0, "成员不存在")
        if (r.str("position") !in listOf("viceMaster", "honoraryMaster", "admin", "member")) throw ApiError(0, "职位不存在")
        if (r.str("position") in listOf("viceMaster", "honoraryMaster")) {
            members(g).values.filter { it["position"] == r.str("position") }.forEach { it["position"] = "member" }
        }
        m["position"] = r.str("position")
        emptyMap<String, Any>()
    }
    on("guild/removeMember") { r ->
        val g = managed(r, "master", "viceMaster")
        members(g)[r.str("uid")]?.takeIf { it["position"] != "master" } ?: throw ApiError(0, "成员不存在")
        members(g).remove(r.str("uid"))
        emptyMap<String, Any>()
    }
    on("guild/updateDisplayedInformation") { r ->
        val g = managed(r, "master", "viceMaster", "admin")
        val m = members(g)[r.str("uid")] ?: throw ApiError(0, "成员不存在")
        m["displayedInformation"] = r.str("displayedInformation")
        m["displayedInformationExtra"] = r.str("displayedInformationExtra")
        emptyMap<String, Any>()
    }
    on("guild/updateGuildInfo") { r ->
        val g = guild(r.str("id")).also { if (members(it)[r.me.uid]?.get("position") !in listOf("master", "viceMaster")) throw ApiError(0, "没有权限") }
        for (k in listOf("avatar", "name", "brief")) r.str(k).takeIf { it.isNotEmpty() }?.let { g[k] = it }
        g["updateTime"] = System.currentTimeMillis()
        emptyMap<String, Any>()
    }
    on("guild/editApplyCondition") { r ->
        val g = guild(r.str("id")).also { if (members(it)[r.me.uid]?.get("position") != "master") throw ApiError(0, "没有权限") }
        val c = r.params["applyCondition"] as? Map<*, *> ?: emptyMap<String, Any>()
        g["conditions"] = mapOf("isNoNeedAgree" to (c["isNoNeedAgree"] == true), "wealth" to (c["wealth"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0),
            "charm" to (c["charm"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0))
        emptyMap<String, Any>()
    }
    on("guild/dismiss") { r ->
        val g = guild(r.str("id"))
        if (members(g)[r.me.uid]?.get("position") != "master") throw ApiError(0, "没有权限")
        s.guilds.remove(r.str("id"))
        s.rooms.values.filter { it.guildId == g["id"] }.forEach { it.guildId = "" }
        emptyMap<String, Any>()
    }

    // Leaving: a week's charm task, then the master's consent (a leave asked for and not refused is granted by removal).
    fun task(m: Map<String, Any?>) = (m["task"] as Map<String, Any?>?)?.let { t ->
        val achieved = s.users[m["uid"]]?.statements?.filter { it["type"] == "gift" && (it["ts"] as Long) >= t["start"] as Long }?.sumOf { it["integral"] as Long } ?: 0L
        mapOf("id" to t["id"], "uid" to m["uid"], "guildId" to m["guildId"], "terminateTime" to (t["start"] as Long) + WEEK_MS, "goalValue" to LEAVE_GOAL,
            "achievedValue" to achieved.toInt(), "description" to mapOf("title" to "退会任务", "description" to "7天内获得${LEAVE_GOAL}魅力值后可申请退出公会"))
    }
    fun mine(r: Req) = (approved(r.me.uid) ?: throw ApiError(0, "你还不是公会成员")).second
    on("guild/leaveGuildTaskDescription") { mapOf("title" to "退会说明", "text" to "退出公会需在7天内获得${LEAVE_GOAL}魅力值，完成后提交申请，经会长同意后退出。") }
    on("guild/activateTask") { r ->
        val m = mine(r)
        if (m["position"] == "master") throw ApiError(0, "会长不能退出公会")
        if (m["task"] == null || System.currentTimeMillis() > ((m["task"] as Map<*, *>)["start"] as Long) + WEEK_MS) {
            m["task"] = mapOf("id" to s.id(), "start" to System.currentTimeMillis())
        }
        task(m)
    }
    on("guild/getLeaveGuildTask") { r -> task(mine(r)) ?: throw ApiError(0, "还没有退会任务") }
    on("guild/abandonTask") { r -> mine(r).remove("task"); emptyMap<String, Any>() }
    on("guild/applyLeaveGuild") { r ->
        val m = mine(r)
        val t = task(m) ?: throw ApiError(0, "请先完成退会任务")
        if ((t["achievedValue"] as Int) < LEAVE_GOAL) throw ApiError(0, "退会任务还未完成")
        m["status"] = "leaving"
        m["updateTime"] = System.currentTimeMillis()
        emptyMap<String, Any>()
    }
    on("guild/isApplyLeaveGuild") { r -> mapOf("isApply" to (membership(r.me.uid)?.second?.get("status") == "leaving")) }
    on("guild/getApplyLeavedGuildMemberList") { r ->
        memberList(page(members(managed(r, "master", "viceMaster")).values.filter { it["status"] == "leaving" }, r.str("updateTime")))
    }
    on("guild/rejectLeaveGuild") { r ->
        val g = managed(r, "master", "viceMaster")
        val m = members(g)[r.str("memberId")]?.takeIf { it["status"] == "leaving" } ?: throw ApiError(0, "申请不存在")
        m["status"] = "approved"
        m.remove("task")
        emptyMap<String, Any>()
    }

    // Guild rooms: opened by the master or admins, in use at once (no reviewer here).
    on("room/v1/getRoomType") { mapOf("type" to ROOM_TYPES.map { mapOf("type" to it.first, "description" to it.second) }) }
    on("room/labels") { mapOf("labels" to ROOM_LABELS) }
    on("room/labels/v2") { mapOf("list" to ROOM_LABELS.mapIndexed { i, l -> mapOf("id" to "${i + 1}", "label" to l, "tag" to l, "icon" to "", "sort" to "$i") }) }
    on("guild/newRoom") { r ->
        val g = managed(r, "master", "viceMaster", "admin")
        val type = r.str("type").ifEmpty { "normal" }
        if (ROOM_TYPES.none { it.first == type }) throw ApiError(0, "房间类型不存在")
        val owner = s.user(r.str("uid").ifEmpty { r.me.uid })
        Room(s.id(), owner.uid, type).also {
            it.name = r.str("name"); it.cover = r.str("cover"); it.label = r.str("label"); it.guildId = g["id"].toString(); it.guildStatus = "pass"
            s.rooms[it.roomId] = it
        }
        emptyMap<String, Any>()
    }
    fun roomJson(room: Room) = mapOf("roomId" to room.roomId, "name" to room.name, "cover" to room.cover, "label" to room.label,
        "isSetPassword" to room.password.isNotEmpty(), "hot" to room.members.size, "onlineNum" to room.members.size,
        "createTime" to room.createTime.toString(), "updateTime" to room.createTime.toString(),
        "mikeUser" to room.seats.mapNotNull { it.uid?.let { u -> s.users[u] } }.map { mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar) },
        "superAdmin" to room.admins.filterValues { it == "superAdmin" }.keys.mapNotNull { s.users[it] }
            .map { mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar) })
    on("room/guild/list") { r ->
        guild(r.str("guildId"))
        val rooms = s.rooms.values.filter { it.guildId == r.str("guildId") && it.guildStatus == r.str("status").ifEmpty { "pass" } }
        mapOf("list" to if (r.str("pageToken").isEmpty()) rooms.map { roomJson(it) } else emptyList(), "pageToken" to "", "num" to rooms.size)
    }
    on("room/guild") { r ->
        val rooms = s.rooms.values.filter { it.guildId == r.str("guildId") && it.guildStatus == "pass" }.sortedByDescending { it.members.size }
        mapOf("list" to if (r.str("pageToken").isEmpty()) rooms.map { roomJson(it) } else emptyList(), "pageToken" to "", "num" to rooms.size)
    }
    on("room/randomGuildRoom") {
        s.rooms.values.filter { it.guildId.isNotEmpty() && it.password.isEmpty() }.maxByOrNull { it.members.size }?.let { mapOf("roomId" to it.roomId) }
            ?: throw ApiError(0, "暂无公会房间")
    }
    // Whether a user's followers may follow them into rooms.
    on("room/follow/get") { r -> mapOf("allowFollow" to if (r.me.allowFollowRoom) "on" else "off") }
    on("room/follow/set") { r -> r.me.allowFollowRoom = r.str("allowFollow") != "off"; emptyMap<String, Any>() }
}

/** Sets up a guild with [masterUid] as its master, as the operators would; returns its id. */
internal fun Store.newGuild(masterUid: String, name: String): String {
    val id = id()
    val now = System.currentTimeMillis()
    guilds[id] = mutableMapOf("id" to id, "fakeId" to id, "name" to name, "level" to 1, "avatar" to "", "listBg" to "", "brief" to "", "isCertified" to true,
        "master" to masterUid, "status" to "normal", "updateTime" to now, "createTime" to now, "isSigned" to true,
        "conditions" to mapOf("isNoNeedAgree" to false, "wealth" to 0, "charm" to 0),
        "members" to linkedMapOf(masterUid to mutableMapOf<String, Any?>("uid" to masterUid, "guildId" to id, "position" to "master", "status" to "approved",
            "tag" to "", "displayedInformation" to "", "updateTime" to now)))
    return id
}
