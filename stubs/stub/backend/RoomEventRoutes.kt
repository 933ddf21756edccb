// Stand-in for the app's HTTP backend (see BackendServer): what happens in a voice room beyond its seats: red packets
// (diamonds split among who grabs them) and password (KouLing) packets (gifts drawn among who says the phrase), PKs
// between two rooms and between the two halves of a room's seats, room rankings and the nobility the rankings show.
@file:Suppress("UNCHECKED_CAST")

package stub.backend

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** A red packet keeps its diamonds a day; then what is left goes back to its sender. */
private const val PACKET_MS = 24 * 3600_000L

private fun brief(u: User) = mapOf("uid" to u.uid, "name" to u.name, "avatar" to u.avatar)

/** One room of a room PK as InPkRoom reads it: its value and its senders, most first. */
private fun BackendServer.side(pk: Map<String, Any?>, key: String): Map<String, Any?> {
    val room = store.rooms[pk["${key}RoomId"]]
    val rank = pk["${key}Rank"] as Map<String, Long>
    return mapOf("roomId" to room?.roomId, "name" to room?.name, "cover" to room?.cover, "pkVal" to pk["${key}Val"].toString(),
        "rank" to rank.entries.sortedByDescending { it.value }.mapNotNull { (uid, v) -> store.users[uid]?.let { brief(it) + ("giftVal" to v) } })
}

/** A room PK as PkRoomDetail reads it. */
private fun BackendServer.detail(pk: Map<String, Any?>) = mapOf("pkId" to pk["pkId"], "subject" to pk["subject"], "pkStatus" to pk["status"],
    "isStart" to (pk["status"] == "in"), "endTime" to pk["endTime"], "fromRoom" to side(pk, "from"), "toRoom" to side(pk, "to"))

/** A gift sent in [room] counts for the PKs it is in: the room's side of a room PK, and the team of the receiver's seat. */
internal fun BackendServer.giftInPk(room: Room, from: String, to: String, worth: Long) {
    store.roomPks.filter { it["status"] == "in" && (it["fromRoomId"] == room.roomId || it["toRoomId"] == room.roomId) }.forEach { pk ->
        val side = if (pk["fromRoomId"] == room.roomId) "from" else "to"
        pk["${side}Val"] = (pk["${side}Val"] as Long) + worth
        (pk["${side}Rank"] as MutableMap<String, Long>).merge(from, worth, Long::plus)
        // Both rooms see the new values (213, as an update: not a start).
        listOf("fromRoomId", "toRoomId").forEach { tellRoom(pk[it].toString(), 213, mapOf("data" to detail(pk) + ("isStart" to false))) }
    }
    val pk = room.pk?.takeIf { it["flowIndex"] == 2 } ?: return
    val seat = room.seats.firstOrNull { it.uid == to }?.pos ?: return
    val team = when (seat) { in 1..3 -> "red"; in 4..6 -> "blue"; else -> return }
    // The PK phase's first gift is its first kill (首绝): the sender, the team of the seat it went to.
    val firstBlood = if ((pk["send"] as Map<*, *>).isEmpty()) store.users[from]?.let { brief(it) + mapOf("status" to "PK_FIRST_KILL", "team" to team, "pkId" to pk["pkId"]) } else null
    (pk["${team}Team"] as MutableMap<String, Long>).merge(to, worth, Long::plus)
    (pk["send"] as MutableMap<String, Long>).merge(from, worth, Long::plus)
    // The room sees its team PK's new score (228), and with the first gift its first kill.
    tellTeamPk(room, firstBlood)
}

/** Tells [room] its team PK as it now stands (228), with the [firstBlood] just made; once the PK is closed, one that names no pkId. */
private fun BackendServer.tellTeamPk(room: Room, firstBlood: Map<String, Any?>? = null) =
    tellRoom(room.roomId, 228, mapOf("data" to (teamPk(room)?.plus("firstBlood" to firstBlood) ?: mapOf("roomId" to room.roomId))))

/** A room message reaching the server (the IM server hands it on): saying a password packet's phrase joins it. */
fun BackendServer.roomChat(roomId: String, uid: String, text: String) = synchronized(store) {
    store.kouLing.values.filter { it["roomId"] == roomId && it["status"] == "waiting" && it["chatContent"] == text.trim() }.forEach { p ->
        val room = store.rooms[roomId] ?: return@forEach
        if (p["joinMode"] == "followAndChat" && uid !in room.collectors) return@forEach
        (p["joined"] as MutableSet<String>).add(uid)
    }
}

/** The room's team PK as PkEntity reads it: seats 1-3 (red) against seats 4-6 (blue), scored by the gifts their seats receive. */
internal fun teamPk(room: Room): Map<String, Any?>? = room.pk?.let { pk ->
    val red = pk["redTeam"] as Map<String, Long>
    val blue = pk["blueTeam"] as Map<String, Long>
    val redValue = red.values.sum()
    val blueValue = blue.values.sum()
    val now = System.currentTimeMillis()
    // The PK's length as its countdown shows it (pkDuration): as chosen, with the time the host added.
    val duration = (pk["pkDuration"] as Long) + (pk["pkAddDuration"] as Long)
    val remain = when (pk["flowIndex"]) {
        2 -> maxOf(0L, ((pk["startAt"] as Long) + duration * 1000 - now) / 1000)
        3 -> maxOf(0L, ((pk["chengFaAt"] as Long) + (pk["chengFaDuration"] as Long) * 1000 - now) / 1000)
        else -> 0L
    }
    mapOf("pkId" to pk["pkId"], "roomId" to room.roomId, "opId" to pk["opId"], "pkDuration" to duration, "pkAddDuration" to pk["pkAddDuration"],
        "startAt" to pk["startAt"], "chengFaAt" to pk["chengFaAt"], "chengFaDuration" to pk["chengFaDuration"], "pkRemainTime" to remain,
        "flowIndex" to pk["flowIndex"], "redTeam" to red.map { mapOf("uid" to it.key, "value" to it.value.toString()) },
        "blueTeam" to blue.map { mapOf("uid" to it.key, "value" to it.value.toString()) },
        "stat" to mapOf("redValue" to redValue, "blueValue" to blueValue), "sendTs" to now, "winTeam" to pk["winTeam"])
}

internal fun BackendServer.roomEventRoutes() {
    val s = store

    // Red packets: the diamonds are split at random when sent; each grab takes the next share.
    fun settle(p: MutableMap<String, Any?>) {
        val shares = p["shares"] as MutableList<Long>
        if (shares.isNotEmpty() && System.currentTimeMillis() - (p["createTime"] as Long) > PACKET_MS) {
            s.users[p["uid"]]?.let { s.earn(it, shares.sum(), 0, "redPacket", "红包退回") }
            shares.clear()
            p["expired"] = true
        }
    }
    fun packetOf(r: Req): MutableMap<String, Any?> =
        s.room(r.str("roomId")).redPackets.firstOrNull { it["packetId"] == r.str("packetId") } ?: throw ApiError(0, "红包不存在")
    fun grabs(p: Map<String, Any?>): List<Map<String, Any?>> {
        val list = p["grabs"] as List<Map<String, Any?>>
        val max = list.maxOfOrNull { it["diamonds"] as Long }
        val min = list.minOfOrNull { it["diamonds"] as Long }
        return list.map { it + mapOf("isMax" to (list.size > 1 && it["diamonds"] == max), "isMin" to (list.size > 1 && it["diamonds"] == min)) }
    }
    on("room/red/packet/send") { r ->
        val room = s.room(r.str("roomId"))
        val num = r.int("num")
        val diamonds = r.int("diamonds").toLong()
        if (num <= 0 || diamonds < num) throw ApiError(0, "红包个数或金额不正确")
        s.pay(r.me, diamonds, "redPacket", "发红包")
        val cuts = (1 until diamonds).shuffled().take(num - 1).sorted()
        val shares = (listOf(0L) + cuts + diamonds).zipWithNext { a, b -> b - a }.toMutableList()
        val id = s.id()
        room.redPackets.add(mutableMapOf("packetId" to id, "roomId" to room.roomId, "uid" to r.me.uid, "diamonds" to diamonds, "num" to num,
            "shares" to shares, "grabs" to mutableListOf<Map<String, Any?>>(), "createTime" to System.currentTimeMillis()))
        // The room sees the packet over IM (205): who sent it, to be grabbed.
        tellRoom(room.roomId, 205, mapOf("data" to brief(r.me) + mapOf("packetId" to id, "roomId" to room.roomId, "diamonds" to diamonds)))
        mapOf("packetId" to id)
    }
    on("room/red/packet/get") { r ->
        val p = packetOf(r)
        settle(p)
        val shares = p["shares"] as MutableList<Long>
        val list = p["grabs"] as MutableList<Map<String, Any?>>
        var mine = list.firstOrNull { it["uid"] == r.me.uid }
        if (mine == null && shares.isNotEmpty()) {
            val got = shares.removeAt(0)
            s.earn(r.me, got, 0, "redPacket", "抢到红包")
            mine = brief(r.me) + mapOf("diamonds" to got, "outTime" to System.currentTimeMillis().toString(), "packetId" to p["packetId"], "roomId" to p["roomId"])
            list.add(mine)
        }
        val status = when { mine != null -> "success"; p["expired"] == true -> "timeout"; else -> "over" }
        mapOf("status" to status, "diamonds" to (mine?.get("diamonds") ?: 0), "outNum" to list.size, "totalNum" to p["num"],
            "totalDiamonds" to p["diamonds"], "list" to grabs(p))
    }
    // The room's packets still holding diamonds, as the room's red packet bar lists them (by sender).
    on("room/red/packet/list") { r ->
        val room = s.room(r.str("roomId"))
        room.redPackets.forEach { settle(it) }
        val open = room.redPackets.filter { (it["shares"] as List<*>).isNotEmpty() }
        mapOf("list" to open.reversed().map { p -> s.user(p["uid"].toString()).let(::brief) + mapOf("packetId" to p["packetId"], "roomId" to room.roomId,
            "diamonds" to p["diamonds"], "outTime" to (p["createTime"] as Long + PACKET_MS).toString()) },
            "totalNum" to open.size, "totalDiamonds" to open.sumOf { it["diamonds"] as Long }, "outNum" to 0, "status" to "")
    }

    // Password packets: gifts bought by the sender, drawn when their minutes are up among who said the phrase.
    fun kouLingGifts(items: List<Pair<Gift, Int>>, type: String? = null) = items.map { (g, n) ->
        mapOf("giftId" to g.id, "name" to g.name, "diamonds" to g.diamonds, "num" to n, "coverUrl" to "", "type" to type) }
    fun record(uid: String, type: String, diamonds: Long, gifts: List<Map<String, Any?>>) {
        s.kouLingRecords.getOrPut(uid) { mutableListOf() }.add(mapOf("recordId" to s.id(), "type" to type, "giftName" to gifts.firstOrNull()?.get("name"),
            "diamonds" to diamonds, "createAt" to System.currentTimeMillis(), "gifts" to gifts))
    }
    fun draw(p: MutableMap<String, Any?>) {
        if (p["status"] != "waiting" || System.currentTimeMillis() < p["drawAt"] as Long) return
        val joined = (p["joined"] as Set<String>).shuffled()
        val units = (p["items"] as List<Pair<Gift, Int>>).flatMap { (g, n) -> List(n) { g } }
        val winners = LinkedHashMap<String, Gift>()
        joined.zip(units).forEach { (uid, g) ->
            winners[uid] = g
            s.users[uid]?.let { s.backpack(it, g.id, 1) }
            record(uid, "win", g.diamonds, kouLingGifts(listOf(g to 1)))
        }
        val left = units.drop(winners.size)
        if (left.isNotEmpty()) s.users[p["uid"]]?.let { sender ->
            s.earn(sender, left.sumOf { it.diamonds }, 0, "redPacket", "口令红包退回")
            record(sender.uid, "refund", left.sumOf { it.diamonds }, emptyList())
        }
        p["winners"] = winners
        p["status"] = "drawn"
        p["drawnAt"] = System.currentTimeMillis()
    }
    fun active(p: MutableMap<String, Any?>, me: User): Map<String, Any?> {
        draw(p)
        val room = s.rooms[p["roomId"]]
        val sender = s.users[p["uid"]]
        val remain = maxOf(0L, ((p["drawAt"] as Long) - System.currentTimeMillis()) / 1000)
        val joined = p["joined"] as Set<String>
        val winners = (p["winners"] as Map<String, Gift>?).orEmpty()
        val items = p["items"] as List<Pair<Gift, Int>>
        val packet = mapOf("packetId" to p["packetId"], "roomId" to p["roomId"], "uid" to p["uid"], "userName" to sender?.name, "avatar" to sender?.avatar,
            "num" to p["num"], "drawAt" to p["drawAt"], "joinMode" to p["joinMode"], "chatContent" to p["chatContent"], "gifts" to kouLingGifts(items),
            "totalDiamonds" to items.sumOf { it.first.diamonds * it.second }, "status" to p["status"], "participantCount" to joined.size,
            "remainSeconds" to remain, "drawnAt" to p["drawnAt"], "createAt" to p["createAt"])
        val mine = mapOf("collected" to (room != null && me.uid in room.collectors), "chatted" to (me.uid in joined), "joined" to (me.uid in joined),
            "isSender" to (me.uid == p["uid"]), "won" to (me.uid in winners), "gift" to winners[me.uid]?.let { kouLingGifts(listOf(it to 1)).first() })
        return mapOf("status" to p["status"], "packet" to packet, "mine" to mine, "winnerNameL" to winners.keys.mapNotNull { s.users[it]?.name },
            "remainSeconds" to remain)
    }
    fun packets() = s.kouLing.values
    fun kouLingOf(r: Req) = packets().firstOrNull { it["packetId"] == r.str("packetId") } ?: throw ApiError(0, "红包不存在")
    on("celKlrp.KouLingRedPacketService/GetConfig") {
        mapOf("giftL" to GIFTS.filter { it.category == "normal" }.map { giftJson(it) }, "enabled" to true, "winnerChatEnabled" to false)
    }
    // One plan for a count and amount: the dearest gift that fits each share, once per packet.
    fun plan(num: Int, diamonds: Long): Pair<Gift, Int> {
        val normal = GIFTS.filter { it.category == "normal" }
        return (normal.filter { it.diamonds * num <= diamonds }.maxByOrNull { it.diamonds } ?: normal.minBy { it.diamonds }) to num
    }
    on("celKlrp.KouLingRedPacketService/RecommendGifts") { r ->
        val (g, n) = plan(r.int("num"), r.str("diamonds").toLongOrNull() ?: 0)
        mapOf("comboL" to listOf(mapOf("planId" to "${g.id}x$n", "gifts" to kouLingGifts(listOf(g to n)), "actualDiamonds" to g.diamonds * n)))
    }
    on("celKlrp.KouLingRedPacketService/CreateV2") { r ->
        val room = s.room(r.str("roomId"))
        val items = if (r.str("planId").isNotEmpty()) r.str("planId").split('x').let { listOf(gift(it[0]) to it[1].toInt()) }
        else (r.params["gifts"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
            .map { gift(it["giftId"].toString()) to (it["num"].toString().toDoubleOrNull()?.toInt() ?: 0) }.filter { it.second > 0 }
        if (items.isEmpty() || r.str("chatContent").isBlank()) throw ApiError(0, "礼物配置异常，请重新选择")
        val total = items.sumOf { it.first.diamonds * it.second }
        s.pay(r.me, total, "redPacket", "发口令红包")
        val id = s.id()
        val now = System.currentTimeMillis()
        s.kouLing[id] = mutableMapOf("packetId" to id, "roomId" to room.roomId, "uid" to r.me.uid, "num" to r.int("num"), "items" to items,
            "drawAt" to now + r.int("drawMinutes", 1) * 60_000L, "joinMode" to r.str("joinMode").ifEmpty { "chat" },
            "chatContent" to r.str("chatContent").trim(), "status" to "waiting", "joined" to LinkedHashSet<String>(), "createAt" to now)
        record(r.me.uid, "send", total, kouLingGifts(items, "gift"))
        emptyMap<String, Any>()
    }
    on("celKlrp.KouLingRedPacketService/GetActiveList") { r ->
        val list = packets().filter { it["roomId"] == r.str("roomId") }.map { active(it, r.me) }
            .filter { it["status"] != "drawn" || System.currentTimeMillis() - ((it["packet"] as Map<*, *>)["drawnAt"] as Long) < 60_000 }
        mapOf("itemL" to list, "count" to list.size)
    }
    on("celKlrp.KouLingRedPacketService/GetActive") { r -> active(kouLingOf(r), r.me) }
    on("celKlrp.KouLingRedPacketService/GetResult") { r -> active(kouLingOf(r), r.me) }
    on("celKlrp.KouLingRedPacketService/GetRecordList") { r ->
        packets().forEach { draw(it) }
        mapOf("l" to s.kouLingRecords[r.me.uid].orEmpty().reversed())
    }

    // Room PK: one room invites another; once its host accepts, the gifts sent in either room for the minutes chosen count.
    /** Ends a running PK once: each room is told its own side's result (214); a give-up loses, else the higher value wins. */
    fun endPk(pk: MutableMap<String, Any?>) {
        if (pk["status"] != "in") return
        pk["status"] = "end"
        listOf("from" to "to", "to" to "from").forEach { (key, other) ->
            val mine = pk["${key}Val"] as Long
            val theirs = pk["${other}Val"] as Long
            val result = when (pk["giveUp"]) {
                pk["${key}RoomId"] -> "lose"
                pk["${other}RoomId"] -> "win"
                else -> if (mine > theirs) "win" else if (mine < theirs) "lose" else "draw"
            }
            tellRoom(pk["${key}RoomId"].toString(), 214, mapOf("data" to side(pk, key) + ("pkVal" to mine) + ("result" to result)))
        }
    }
    fun settlePk(pk: MutableMap<String, Any?>) {
        if (pk["status"] == "in" && System.currentTimeMillis() / 1000 >= pk["endTime"] as Long) endPk(pk)
    }
    fun pkOf(roomId: String) = s.roomPks.lastOrNull { (it["fromRoomId"] == roomId || it["toRoomId"] == roomId) && it["status"] != "refused" }
        ?.also { settlePk(it) }
    fun pkRoom(room: Room) = mapOf("roomId" to room.roomId, "name" to room.name, "cover" to room.cover, "isPk" to (pkOf(room.roomId)?.get("status") == "in"))
    on("room/pk/list") { r ->
        val list = if (r.str("pageToken").isEmpty()) s.rooms.values.filter { it.roomId != r.str("roomId") }.map { pkRoom(it) } else emptyList()
        mapOf("list" to list, "pageToken" to "")
    }
    on("room/pk/search") { r ->
        val key = r.str("keyword")
        mapOf("list" to s.rooms.values.filter { key.isNotEmpty() && (it.roomId == key || it.name.contains(key)) }.map { pkRoom(it) }, "pageToken" to "")
    }
    on("room/pk/invite") { r ->
        val from = s.room(r.str("roomId"))
        val to = s.room(r.str("toRoomId"))
        if (from === to) throw ApiError(0, "不能邀请自己的房间")
        if (listOf(from, to).any { pkOf(it.roomId)?.get("status").let { st -> st == "in" || st == "invited" } }) throw ApiError(0, "对方正在PK中")
        val id = s.id()
        s.roomPks.add(mutableMapOf("pkId" to id, "fromRoomId" to from.roomId, "toRoomId" to to.roomId, "subject" to r.str("subject"),
            "duration" to r.int("duration", 3), "status" to "invited", "fromVal" to 0L, "toVal" to 0L,
            "fromRank" to LinkedHashMap<String, Long>(), "toRank" to LinkedHashMap<String, Long>(), "endTime" to 0L))
        // The invited room's managers are asked.
        tellRoom(to.roomId, 211, mapOf("data" to mapOf("pkId" to id, "roomId" to from.roomId, "roomName" to from.name)))
        mapOf("ret" to true, "pkId" to id)
    }
    fun invited(r: Req): MutableMap<String, Any?> {
        val pk = s.roomPks.lastOrNull { it["status"] == "invited" && (it["pkId"] == r.str("pkId") || it["toRoomId"] == r.str("roomId")) }
            ?: throw ApiError(0, "PK邀请已失效")
        if (s.room(pk["toRoomId"].toString()).identity(r.me.uid).isEmpty()) throw ApiError(0, "只有房主或管理员可以处理PK邀请")
        return pk
    }
    on("room/pk/accept") { r ->
        val pk = invited(r)
        pk["status"] = "in"
        pk["endTime"] = System.currentTimeMillis() / 1000 + (pk["duration"] as Int) * 60
        // The PK ends by itself at its end time.
        CompletableFuture.delayedExecutor((pk["endTime"] as Long) * 1000 - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            .execute { synchronized(s) { endPk(pk) } }
        // Both rooms see the PK start.
        listOf("fromRoomId", "toRoomId").forEach { tellRoom(pk[it].toString(), 213, mapOf("data" to detail(pk))) }
        mapOf("ret" to true, "pkId" to pk["pkId"])
    }
    on("room/pk/refuse") { r ->
        val pk = invited(r)
        pk["status"] = "refused"
        // The inviting room hears of the refusal.
        tellRoom(pk["fromRoomId"].toString(), 212, mapOf("data" to mapOf("pkId" to pk["pkId"], "roomId" to pk["toRoomId"])))
        mapOf("ret" to true)
    }
    on("room/pk/give/up") { r ->
        val pk = pkOf(r.str("roomId"))?.takeIf { it["status"] == "in" && (it["pkId"] == r.str("pkId") || r.str("pkId").isEmpty()) }
            ?: throw ApiError(0, "当前没有PK")
        // The side that gives up loses, at once.
        pk["giveUp"] = r.str("roomId")
        endPk(pk)
        mapOf("ret" to true)
    }
    on("room/pk/detail") { r ->
        val pk = pkOf(r.str("roomId"))?.takeIf { it["status"] == "in" || it["status"] == "end" }
        mapOf("isPk" to (pk?.get("status") == "in"), "detail" to pk?.let { detail(it) })
    }

    // The in-room team PK: seats 1-3 (red) against seats 4-6 (blue), scored by the gifts their seats receive. Each step
    // the host takes tells the room the PK as it then stands (228).
    fun hosted(r: Req): Room = s.room(r.str("roomId")).also { if (it.identity(r.me.uid).isEmpty()) throw ApiError(0, "只有房主或管理员可以操作") }
    on("roomPk.PkService/PreparePK") { r ->
        val room = hosted(r)
        if (room.pk?.get("flowIndex").let { it == 2 || it == 3 }) throw ApiError(0, "pk中，无法切换房间玩法")
        room.pk = mutableMapOf("pkId" to s.id(), "opId" to r.me.uid, "pkDuration" to r.int("pkDuration", 300).toLong(), "pkAddDuration" to 0L,
            "startAt" to 0L, "chengFaAt" to 0L, "chengFaDuration" to 60L, "flowIndex" to 1, "redTeam" to LinkedHashMap<String, Long>(),
            "blueTeam" to LinkedHashMap<String, Long>(), "send" to LinkedHashMap<String, Long>(), "winTeam" to "")
        tellTeamPk(room)
        mapOf("pk" to teamPk(room))
    }
    on("roomPk.PkService/StartPk") { r ->
        val room = hosted(r)
        val pk = room.pk ?: throw ApiError(0, "请先开启PK玩法")
        pk["flowIndex"] = 2
        pk["startAt"] = System.currentTimeMillis()
        pk["pkAddDuration"] = 0L
        pk["winTeam"] = ""
        listOf("redTeam", "blueTeam", "send").forEach { (pk[it] as MutableMap<*, *>).clear() }
        tellTeamPk(room)
        mapOf("pk" to teamPk(room))
    }
    on("roomPk.PkService/AddPkDuration") { r ->
        val room = hosted(r)
        val pk = room.pk?.takeIf { it["flowIndex"] == 2 } ?: throw ApiError(0, "当前没有进行中的PK")
        pk["pkAddDuration"] = (pk["pkAddDuration"] as Long) + r.int("addDuration")
        tellTeamPk(room)
        emptyMap<String, Any>()
    }
    on("roomPk.PkService/EndPk") { r ->
        val room = hosted(r)
        val pk = room.pk?.takeIf { it["flowIndex"] == 2 } ?: throw ApiError(0, "当前没有进行中的PK")
        val stat = teamPk(room)!!["stat"] as Map<*, *>
        val red = stat["redValue"] as Long
        val blue = stat["blueValue"] as Long
        pk["winTeam"] = when { red > blue -> "red"; blue > red -> "blue"; else -> "draw" }
        pk["flowIndex"] = 3
        pk["chengFaAt"] = System.currentTimeMillis()
        tellTeamPk(room)
        emptyMap<String, Any>()
    }
    on("roomPk.PkService/EndChengFa") { r ->
        val room = hosted(r)
        val pk = room.pk ?: throw ApiError(0, "当前没有PK")
        pk["flowIndex"] = 1
        tellTeamPk(room)
        emptyMap<String, Any>()
    }
    on("roomPk.PkService/DelRenewTag") { r ->
        val room = hosted(r)
        room.pk = null
        tellTeamPk(room)
        emptyMap<String, Any>()
    }
    fun chart(values: Map<String, Long>) = mapOf("l" to values.entries.sortedByDescending { it.value }.mapNotNull { (uid, v) ->
        s.users[uid]?.let { brief(it) + mapOf("value" to v.toString(), "valueStr" to v.toString()) } })
    on("roomPk.PkService/RankSend") { r -> chart((s.room(r.str("roomId")).pk?.get("send") as Map<String, Long>?).orEmpty()) }
    on("roomPk.PkService/RankReceive") { r ->
        val pk = s.room(r.str("roomId")).pk
        chart((pk?.get("redTeam") as Map<String, Long>?).orEmpty() + (pk?.get("blueTeam") as Map<String, Long>?).orEmpty())
    }

    // Rankings, from the gifts sent in rooms: the rooms of this hour, and a room's givers, receivers and members.
    fun since(ms: Long) = s.rooms.values.flatMap { it.gifts }.filter { (it["updateTime"] as Long) >= ms }
    fun hourStart() = System.currentTimeMillis() / 3600_000 * 3600_000
    fun weekStart() = java.util.Calendar.getInstance().apply {
        set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY); set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
    }.timeInMillis
    fun userChart(room: Room, values: Map<String, Long>, me: User): Map<String, Any?> {
        val list = values.entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (uid, v) -> s.users[uid]?.let {
            brief(it) + mapOf("rank" to i + 1, "giftValue" to v.toString(), "giftValueStr" to v.toString(), "identity" to room.identity(uid),
                "wealth" to it.wealth.toString(), "charm" to it.charm.toString(), "desc" to "", "roomId" to room.roomId, "cover" to it.avatar)
        } }
        return mapOf("list" to list, "self" to (list.firstOrNull { it["uid"] == me.uid } ?: brief(me) + mapOf("rank" to 0, "giftValue" to "0", "giftValueStr" to "0")))
    }
    on("room/rank/hour") { r ->
        val values = since(hourStart()).groupBy { it["roomId"].toString() }.mapValues { e -> e.value.sumOf { it["diamonds"] as Long } }
        val list = values.entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (roomId, v) -> s.rooms[roomId]?.let {
            mapOf("roomId" to roomId, "name" to it.name, "cover" to it.cover, "avatar" to it.cover, "rank" to i + 1, "giftValue" to v.toString(),
                "giftValueStr" to v.toString(), "desc" to "", "uid" to it.owner)
        } }
        val room = s.room(r.str("roomId"))
        mapOf("list" to list, "self" to (list.firstOrNull { it["roomId"] == room.roomId }
            ?: mapOf("roomId" to room.roomId, "name" to room.name, "cover" to room.cover, "avatar" to room.cover, "rank" to 0, "giftValue" to "0",
                "giftValueStr" to "0", "desc" to "")))
    }
    fun roomGifts(room: Room, from: Long, key: String) = room.gifts.filter { (it["updateTime"] as Long) >= from }
        .groupBy { it[key].toString() }.mapValues { e -> e.value.sumOf { it["diamonds"] as Long } }
    on("room/rank/wealth") { r -> val room = s.room(r.str("roomId")); userChart(room, roomGifts(room, 0, "uid"), r.me) }
    on("room/rank/charm/week") { r -> val room = s.room(r.str("roomId")); userChart(room, roomGifts(room, weekStart(), "to"), r.me) }
    on("room/rank/online") { r ->
        val room = s.room(r.str("roomId"))
        val given = roomGifts(room, 0, "uid")
        userChart(room, room.members.keys.associateWith { given[it] ?: 0L }, r.me)
    }
    // The site-wide lists: who has given (wealth) and received (charm) most.
    fun wealthRow(u: User, i: Int) = brief(u) + mapOf("avatarId" to "", "diamonds" to u.wealth, "rank" to i + 1, "sex" to u.sex, "wealthLevel" to 0)
    fun charmRow(u: User, i: Int) = brief(u) + mapOf("avatarId" to "", "integral" to u.charm, "rank" to i + 1, "sex" to u.sex, "charmLevel" to 0,
        "roomId" to s.roomOf(u.uid)?.roomId)
    on("rank/wealth") { r ->
        val list = s.users.values.filter { it.wealth > 0 }.sortedByDescending { it.wealth }.take(50).mapIndexed { i, u -> wealthRow(u, i) }
        mapOf("list" to list, "self" to (list.firstOrNull { it["uid"] == r.me.uid } ?: wealthRow(r.me, -1)), "ts" to System.currentTimeMillis())
    }
    on("rank/charm") { r ->
        val list = s.users.values.filter { it.charm > 0 }.sortedByDescending { it.charm }.take(50).mapIndexed { i, u -> charmRow(u, i) }
        mapOf("list" to list, "self" to (list.firstOrNull { it["uid"] == r.me.uid } ?: charmRow(r.me, -1)), "ts" to System.currentTimeMillis())
    }
    on("room/rank/index") {
        mapOf("wealth" to s.users.values.filter { it.wealth > 0 }.sortedByDescending { it.wealth }.take(3).mapIndexed { i, u -> wealthRow(u, i) },
            "charm" to s.users.values.filter { it.charm > 0 }.sortedByDescending { it.charm }.take(3).mapIndexed { i, u -> charmRow(u, i) })
    }

    // Nobility is bought on an H5 page that is not part of the app; the store keeps the record it leaves (User.guiZu). A
    // danmu takes one from an unexpired record's allowance. The room's list of nobles and the record's switches stay empty.
    on("room/v1/member/guiZu") { mapOf("list" to emptyList<Any>()) }
    on("guiZu/record/getCurrentGuiZu") { r -> s.user(r.str("uid").ifEmpty { r.me.uid }).guiZuJson() ?: emptyMap<String, Any>() }
    on("guiZu/record/deduct") { r ->
        val record = r.me.guiZu?.takeIf { (it["expireAt"] as Long) > System.currentTimeMillis() / 1000 && (it["danmuCount"] as Int) > 0 }
            ?: throw ApiError(37003, "开通贵族后可发送弹幕")
        record["danmuCount"] = (record["danmuCount"] as Int) - 1
        mapOf("record" to r.me.guiZuJson()!!["record"])
    }
    on("guiZu/record/switch/op") { throw ApiError(37004, "开通贵族后可使用") }
    on("room/vip/info") { mapOf("imageUrl" to "", "bgUrl" to "") }
}
