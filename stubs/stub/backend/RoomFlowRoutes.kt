// Stand-in for the app's HTTP backend (see BackendServer): the flows of the room kinds beyond chat: mic queues, the
// blind-date (XiangQin) room, the auction room, the dispatch room and the mini-game room.
@file:Suppress("UNCHECKED_CAST")

package stub.backend

import kotlin.random.Random

/** Link value bands of a blind-date pair and the reward level each reaches. */
private val XIANGQIN_REWARDS = listOf(Triple(1L, 520L, 1), Triple(520L, 1314L, 2), Triple(1314L, Long.MAX_VALUE, 3))

/** A blind-date link lasts this long unless extended. */
private const val LINK_TTL = 300L

private fun linkOf(flow: Map<String, Any?>, uid: String): MutableMap<String, Any?>? {
    val links = flow["link"] as List<MutableMap<String, Any?>>
    return links.firstOrNull { uid in (it["uidL"] as List<*>) }
}

private fun newLink(uids: List<String>, id: String) = mutableMapOf<String, Any?>("id" to id, "value" to 0L, "member" to uids, "uidL" to uids,
    "winSelect" to "", "select" to HashMap<String, String>(), "isGrant" to false, "rewardLevel" to 0)

/** A blind-date room's flow, at its first stage until the host moves it on. */
internal fun BackendServer.xiangQinFlow(room: Room): MutableMap<String, Any?> =
    room.xiangQin ?: mutableMapOf<String, Any?>("id" to store.id(), "roomId" to room.roomId, "index" to 1, "opId" to "", "mvp" to "",
        "team" to emptyList<Any>(), "link" to emptyList<Any>(), "linkStartAt" to 0L, "linkTTL" to 0L).also { room.xiangQin = it }

/** Tells the room's members the blind-date flow as it now stands (type 314, which the room hands to its seats). */
internal fun BackendServer.tellXiangQin(room: Room) = tellRoom(room.roomId, 314, mapOf("data" to xiangQinJson(room)?.get("flow")))

/**
 * A gift sent in a blind-date or auction room: in the blind date's first stage a gift between two guests on seats adds to
 * their pair's team value, in the second to the receiver's link value; in an auction it bids for the lot.
 */
internal fun BackendServer.giftInFlow(room: Room, from: String, to: String, worth: Long) {
    val flow = room.xiangQin ?: if (room.type == "xiangQin") xiangQinFlow(room) else null
    val guests = room.seats.filter { it.pos > 0 }.mapNotNull { it.uid }
    if (flow?.get("index") == 1 && from != to && from in guests && to in guests) {
        val links = flow["link"] as List<MutableMap<String, Any?>>
        val link = links.firstOrNull { (it["uidL"] as List<*>).toSet() == setOf(from, to) }
            ?: newLink(listOf(from, to), store.id()).also { flow["link"] = links + it }
        link["value"] = (link["value"] as Long) + worth
        tellXiangQin(room)
    }
    flow?.takeIf { it["index"] == 2 }?.let { f -> linkOf(f, to)?.let { it["value"] = (it["value"] as Long) + worth; tellXiangQin(room) } }
    room.auction?.takeIf { it["index"] == 2 && it["ownerId"] == to }?.let { a ->
        (a["bids"] as MutableMap<String, Long>).merge(from, worth, Long::plus)
        a["lastBid"] = from to worth
        tellRoom(room.roomId, 223, mapOf("data" to currentFlow(room)["bid"]))
    }
}

private fun auctionJson(a: Map<String, Any?>) = mapOf("flowId" to a["flowId"], "ownerId" to a["ownerId"], "roomId" to a["roomId"],
    "reservePrice" to a["reservePrice"], "markup" to a["markup"], "isSold" to a["isSold"], "index" to a["index"], "hammerPrice" to a["hammerPrice"],
    "auctionItem" to a["auctionItem"])
private fun BackendServer.bidder(uid: String) = store.users[uid]?.let { mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar, "charm" to it.charm.toString(),
    "wealth" to it.wealth.toString(), "sex" to it.sex) }
/** The room's auction as it now stands, as AuctionDataUpdateEntity reads it. */
private fun BackendServer.currentFlow(room: Room): Map<String, Any?> {
    val a = room.auction
    val bids = (a?.get("bids") as Map<String, Long>?).orEmpty()
    val last = a?.get("lastBid") as Pair<*, *>?
    fun bid(uid: String, d: Long) = mapOf("flowId" to a?.get("flowId"), "uid" to uid, "roomId" to a?.get("roomId"), "diamonds" to d.toString(),
        "totalDiamonds" to bids[uid].toString())
    return mapOf("auction" to a?.let { auctionJson(it) },
        "bid" to mapOf("bid" to last?.let { bid(it.first.toString(), it.second as Long) },
            "bidRank" to bids.entries.sortedByDescending { it.value }.map { mapOf("bid" to bid(it.key, it.value), "user" to bidder(it.key)) }),
        "buyerUserInfo" to (a?.get("buyer") as String?)?.let { bidder(it) }, "ownerUserInfo" to (a?.get("ownerId") as String?)?.let { bidder(it) })
}

/** The blind-date state as the room's XiangQin bean reads it. */
internal fun BackendServer.xiangQinJson(room: Room): Map<String, Any?>? {
    val flow = room.xiangQin ?: if (room.type == "xiangQin") mapOf("id" to "", "roomId" to room.roomId, "index" to 1, "opId" to "", "mvp" to "",
        "team" to emptyList<Any>(), "link" to emptyList<Any>()) else return null
    // The seated users and the flow's MVP, whom the room shows by their entries here.
    val uids = room.seats.mapNotNull { it.uid } + flow["mvp"].toString()
    return mapOf(
        "flow" to flow + mapOf("user" to uids.distinct().mapNotNull { store.users[it] }.associate {
            it.uid to mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar, "sex" to it.sex, "wealth" to it.wealth, "charm" to it.charm)
        }),
        "reward" to XIANGQIN_REWARDS.map { mapOf("min" to it.first, "max" to it.second, "rewardLevel" to it.third) },
        "relationshipReward" to QINYOU_KINDS.map { mapOf("categoryId" to it.first, "name" to it.second, "type" to "normal") },
    )
}

internal fun BackendServer.roomFlowRoutes() {
    val s = store
    fun hosted(r: Req): Room = s.room(r.str("roomId")).also { if (it.identity(r.me.uid).isEmpty()) throw ApiError(0, "只有房主或管理员可以操作") }

    // Mic queues: users wait by queue name; the host takes them up to free seats.
    fun queue(room: Room, name: String) = room.queues.getOrPut(name) { LinkedHashSet() }
    on("room/v1/enterMikeQueue") { r -> queue(s.room(r.str("roomId")), r.str("queue")).add(r.me.uid); emptyMap<String, Any>() }
    on("room/v1/leaveMikeQueue") { r -> s.room(r.str("roomId")).queues.values.forEach { it.remove(r.me.uid) }; emptyMap<String, Any>() }
    on("room/v1/removeMikeQueueMember") { r -> hosted(r).queues.values.forEach { it.remove(r.str("uid")) }; emptyMap<String, Any>() }
    on("room/v1/getMikeQueue") { r ->
        val room = s.room(r.str("roomId"))
        mapOf("queue" to r.str("queue"), "mikeQueue" to queue(room, r.str("queue")).mapNotNull { s.users[it]?.json() })
    }
    on("room/v1/holdOnMic") { r ->
        val room = hosted(r)
        for (uid in r.strings("uidList")) {
            val seat = room.seats.firstOrNull { it.pos > 0 && it.uid == null && !it.lock } ?: throw ApiError(0, "麦位已满")
            room.seats.filter { it.uid == uid }.forEach { it.uid = null }
            seat.uid = uid
            room.queues.values.forEach { it.remove(uid) }
        }
        emptyMap<String, Any>()
    }

    // Blind date: gifts between seated guests team them up in pairs; the host links the three best teams still seated;
    // gifts raise a team's value; at the end each team with value picks a relationship, granted when both pick the same.
    // Each change is told to the room.
    fun flow(r: Req): MutableMap<String, Any?> = xiangQinFlow(s.room(r.str("roomId")))
    fun told(r: Req): Map<String, Any> = emptyMap<String, Any>().also { tellXiangQin(s.room(r.str("roomId"))) }
    on("roomXiangQ.XiangQ/LinkStart") { r ->
        val room = hosted(r)
        val f = flow(r)
        val seated = room.seats.filter { it.pos > 0 }.mapNotNull { it.uid }
        val teams = ArrayList<MutableMap<String, Any?>>()
        (f["link"] as List<MutableMap<String, Any?>>).filter { (it["value"] as Long) > 0 && seated.containsAll(it["uidL"] as List<*>) }
            .sortedByDescending { it["value"] as Long }
            .forEach { l -> if (teams.size < 3 && teams.none { t -> (t["uidL"] as List<*>).any { it in (l["uidL"] as List<*>) } }) teams.add(l) }
        if (teams.isEmpty()) throw ApiError(0, "当前没有队伍，请组完队再开始心动连线")
        f["link"] = teams
        f["team"] = teams
        f["index"] = 2
        f["opId"] = r.me.uid
        f["linkStartAt"] = System.currentTimeMillis()
        f["linkTTL"] = LINK_TTL
        told(r)
    }
    on("roomXiangQ.XiangQ/LinkTTLAdd") { r ->
        hosted(r)
        val f = flow(r).takeIf { it["index"] == 2 } ?: throw ApiError(0, "当前不在牵手阶段")
        f["linkTTL"] = (f["linkTTL"] as Long) + 180
        told(r)
    }
    on("roomXiangQ.XiangQ/LinkEnd") { r ->
        hosted(r)
        val f = flow(r).takeIf { it["index"] == 2 } ?: throw ApiError(0, "当前不在牵手阶段")
        val links = f["link"] as List<MutableMap<String, Any?>>
        links.forEach { l -> l["rewardLevel"] = XIANGQIN_REWARDS.lastOrNull { (l["value"] as Long) >= it.first }?.third ?: 0 }
        f["team"] = links.filter { (it["rewardLevel"] as Int) > 0 }
        f["mvp"] = links.maxByOrNull { it["value"] as Long }?.takeIf { (it["value"] as Long) > 0 }?.let { l ->
            room(r).gifts.filter { it["to"] in (l["uidL"] as List<*>) }.groupBy { it["uid"].toString() }
                .maxByOrNull { e -> e.value.sumOf { it["diamonds"] as Long } }?.key
        } ?: ""
        f["index"] = 3
        told(r)
    }
    on("roomXiangQ.XiangQ/SelectReward") { r ->
        val f = flow(r).takeIf { it["index"] == 3 } ?: throw ApiError(0, "当前不在选择关系阶段")
        val link = linkOf(f, r.me.uid)?.takeIf { (it["rewardLevel"] as Int) > 0 } ?: throw ApiError(0, "你们的组队值还不够建立关系")
        if (QINYOU_KINDS.none { it.first == r.str("rewardId") }) throw ApiError(0, "关系不存在")
        (link["select"] as MutableMap<String, String>)[r.me.uid] = r.str("rewardId")
        told(r)
    }
    on("roomXiangQ.XiangQ/ConfirmReward") { r ->
        val f = flow(r).takeIf { it["index"] == 3 } ?: throw ApiError(0, "当前不在选择关系阶段")
        val link = linkOf(f, r.me.uid) ?: throw ApiError(0, "你不在组队中")
        val select = link["select"] as Map<String, String>
        val uids = link["uidL"] as List<String>
        if (!select.keys.containsAll(uids)) throw ApiError(0, "等待对方选择关系")
        val picked = select.values.toSet().singleOrNull() ?: throw ApiError(0, "双方选择的关系不一致")
        if (link["isGrant"] != true) {
            link["winSelect"] = picked
            link["isGrant"] = true
            establishQinYou(uids[0], uids[1], picked)
        }
        told(r)
    }
    on("roomXiangQ.XiangQ/FlowEnd") { r ->
        hosted(r)
        val f = flow(r)
        f.putAll(mapOf("id" to s.id(), "index" to 1, "mvp" to "", "team" to emptyList<Any>(), "link" to emptyList<Any>(), "linkStartAt" to 0L, "linkTTL" to 0L))
        told(r)
    }

    // Auction: the host sets a lot for the person on the auction seat, starts it, and closes it sold or not; gifts sent to
    // that person while it runs are the bids, each told to the room with the bidder's total (223).
    /** Tells the room's members the auction as it now stands (type 222). */
    fun tellAuction(room: Room) = tellRoom(room.roomId, 222, mapOf("data" to currentFlow(room)))
    on("room/v1/auctionRoom/getAuctionItemList") {
        mapOf("list" to AUCTION_ITEMS.map { mapOf("name" to it, "logo" to "") })
    }
    on("room/v1/auctionRoom/setAuction") { r ->
        val room = hosted(r)
        if (room.auction?.get("index") == 2) throw ApiError(0, "拍卖进行中")
        val owner = s.user(r.str("ownerId").ifEmpty { room.seats.getOrNull(7)?.uid ?: throw ApiError(0, "请先让拍品上麦") })
        room.auction = mutableMapOf("flowId" to s.id(), "ownerId" to owner.uid, "roomId" to room.roomId, "reservePrice" to r.int("reservePrice"),
            "markup" to r.int("markup"), "isSold" to false, "index" to 1, "hammerPrice" to 0, "auctionItem" to r.params["auctionItem"],
            "bids" to LinkedHashMap<String, Long>())
        tellAuction(room)
        mapOf("currentFlow" to auctionJson(room.auction!!))
    }
    on("room/v1/auctionRoom/startAuction") { r ->
        val room = hosted(r)
        val a = room.auction?.takeIf { it["index"] == 1 } ?: throw ApiError(0, "请先设置拍卖")
        a["index"] = 2
        tellAuction(room)
        mapOf("currentFlow" to auctionJson(a))
    }
    on("room/v1/auctionRoom/completeAuction") { r ->
        val room = hosted(r)
        val a = room.auction?.takeIf { it["index"] == 2 } ?: throw ApiError(0, "拍卖未开始")
        val bids = a["bids"] as Map<String, Long>
        val top = bids.maxByOrNull { it.value }
        if (r.str("isSold") == "true" && (top == null || top.value < (a["reservePrice"] as Int))) throw ApiError(0, "出价未达到底价")
        a["isSold"] = r.str("isSold") == "true"
        a["hammerPrice"] = if (a["isSold"] == true) top!!.value.toInt() else 0
        a["buyer"] = if (a["isSold"] == true) top!!.key else null
        a["index"] = 3
        tellAuction(room)
        mapOf("currentFlow" to auctionJson(a))
    }
    on("room/v1/auctionRoom/getCurrentFlow") { r -> currentFlow(s.room(r.str("roomId"))) }

    // Dispatch: the host publishes a boss's requirement, auditions, picks companions with their counts, sets the amount
    // and confirms; each step is one of four in the flow, and a finished flow is an order record of the room.
    fun steps(room: Room) = room.dispatch?.get("steps") as List<MutableMap<String, Any?>>?
    fun current(r: Req): Pair<Room, List<MutableMap<String, Any?>>> {
        val room = hosted(r)
        return room to (steps(room) ?: throw ApiError(0, "当前没有派单"))
    }
    fun advance(steps: List<MutableMap<String, Any?>>, from: Int) {
        steps[from]["status"] = "completed"
        steps.getOrNull(from + 1)?.set("status", "inProgress")
    }
    fun flowJson(room: Room) = mapOf("flow" to room.dispatch?.let { mapOf("flowId" to it["flowId"], "roomId" to room.roomId, "index" to it["index"]) },
        "flowStepList" to steps(room).orEmpty())
    on("room/v1/dispatchRoomFlow/getRequirementOptions") {
        mapOf("flow" to SKILL_TYPES.map { t -> mapOf("type" to t.json(), "duan" to t.duanJson(), "zone" to ZONES.map { mapOf("zone" to it.first, "name" to it.second) }) })
    }
    on("room/v1/dispatchRoomFlow/publishRequirement") { r ->
        val room = hosted(r)
        if (steps(room)?.any { it["status"] == "inProgress" } == true) throw ApiError(0, "当前派单还未完成")
        val t = skillType(r.int("category"))
        val flowId = s.id()
        val requirement = mapOf("category" to t.json(), "sex" to r.params["sex"], "zone" to r.params["zone"], "duan" to r.params["duan"], "note" to r.str("note"))
        room.dispatch = mutableMapOf("flowId" to flowId, "index" to 1, "bossUid" to "", "insertAt" to System.currentTimeMillis(), "steps" to listOf(
            mutableMapOf<String, Any?>("flowId" to flowId, "roomId" to room.roomId, "step" to "requirement", "status" to "completed", "requirement" to requirement),
            mutableMapOf<String, Any?>("flowId" to flowId, "roomId" to room.roomId, "step" to "audition", "status" to "inProgress"),
            mutableMapOf<String, Any?>("flowId" to flowId, "roomId" to room.roomId, "step" to "selectingAnchor", "status" to "waiting",
                "selectingAnchor" to mutableMapOf("select" to mutableListOf<Map<String, Any?>>(), "bossUid" to "")),
            mutableMapOf<String, Any?>("flowId" to flowId, "roomId" to room.roomId, "step" to "confirm", "status" to "waiting")))
        emptyMap<String, Any>()
    }
    on("room/v1/dispatchRoomFlow/setRequirementNote") { r ->
        val req = current(r).second[0]["requirement"] as Map<String, Any?>
        current(r).second[0]["requirement"] = req + ("note" to r.str("note"))
        emptyMap<String, Any>()
    }
    on("room/v1/dispatchRoomFlow/completeAudition") { r ->
        val (room, steps) = current(r)
        advance(steps, 1)
        room.dispatch!!["index"] = 2
        emptyMap<String, Any>()
    }
    fun selecting(steps: List<MutableMap<String, Any?>>) = steps[2]["selectingAnchor"] as MutableMap<String, Any?>
    on("room/v1/dispatchRoomFlow/setCount") { r ->
        val (_, steps) = current(r)
        val pick = r.params["select"] as? Map<*, *> ?: throw ApiError(0, "请选择陪玩")
        val u = s.user(pick["uid"].toString())
        val count = pick["count"].toString().toDoubleOrNull()?.toInt() ?: 0
        val select = selecting(steps)["select"] as MutableList<Map<String, Any?>>
        select.removeAll { it["uid"] == u.uid }
        if (count > 0) select.add(mapOf("uid" to u.uid, "count" to count, "name" to u.name, "avatar" to u.avatar))
        selecting(steps)["bossUid"] = r.str("bossUid")
        emptyMap<String, Any>()
    }
    on("room/v1/dispatchRoomFlow/completeSelectingAnchor") { r ->
        val (room, steps) = current(r)
        s.user(r.str("bossUid"))
        if (r.strings("select").isEmpty()) throw ApiError(0, "请选择陪玩")
        selecting(steps)["bossUid"] = r.str("bossUid")
        room.dispatch!!["bossUid"] = r.str("bossUid")
        advance(steps, 2)
        room.dispatch!!["index"] = 3
        emptyMap<String, Any>()
    }
    on("room/v1/dispatchRoomFlow/setAmount") { r ->
        val (room, steps) = current(r)
        steps[3]["confirm"] = mapOf("bossUid" to r.str("bossUid"), "giftReceiverUid" to room.owner, "amount" to r.int("amount"))
        room.dispatch!!["index"] = 4
        emptyMap<String, Any>()
    }
    on("room/v1/dispatchRoomFlow/completeConfirm") { r ->
        val (room, steps) = current(r)
        val confirm = steps[3]["confirm"] as Map<*, *>? ?: throw ApiError(0, "请先设置金额")
        advance(steps, 3)
        room.dispatch!!["index"] = 5
        val select = selecting(steps)["select"] as List<Map<String, Any?>>
        room.dispatchDone.add(mapOf("flowId" to room.dispatch!!["flowId"], "bossUid" to confirm["bossUid"], "amount" to confirm["amount"],
            "select" to select, "category" to (steps[0]["requirement"] as Map<*, *>)["category"], "requirement" to steps[0]["requirement"],
            "insertAt" to room.dispatch!!["insertAt"], "time" to System.currentTimeMillis()))
        emptyMap<String, Any>()
    }
    on("room/v1/dispatchRoomFlow/rollBack") { r ->
        val (room, steps) = current(r)
        val at = steps.indexOfFirst { it["status"] == "inProgress" }.takeIf { it > 1 } ?: throw ApiError(0, "已是第一步")
        steps[at]["status"] = "waiting"
        steps[at - 1]["status"] = "inProgress"
        room.dispatch!!["index"] = at - 1
        emptyMap<String, Any>()
    }
    on("room/v1/dispatchRoomFlow/getCurrentFlow") { r -> flowJson(s.room(r.str("roomId"))) }
    // Who receives the boss's gifts in a dispatch room: the one the confirm step names, else the host; in an auction room
    // the bids' receiver: the running lot's owner.
    on("room/v1/getRoomGiftReceiver") { r ->
        val room = s.room(r.str("roomId"))
        val confirm = steps(room)?.getOrNull(3)?.get("confirm") as Map<*, *>?
        val lot = room.auction?.takeIf { it["index"] == 2 }?.get("ownerId")
        mapOf("roomGiftReceiver" to mapOf("uid" to (lot ?: confirm?.get("giftReceiverUid") ?: room.owner)))
    }
    // The requirements published in dispatch rooms for the games a master takes dispatch messages for, newest first.
    on("room/v1/getDispatchMsgRecordList") { r ->
        val types = r.me.skills.values.filter { it["receiveDispatchMsg"] == true }.map { it["type"] }
        val before = r.str("insertAt").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val records = s.rooms.values.flatMap { room ->
            val live = room.dispatch?.takeIf { d -> steps(room)!!.any { it["status"] == "inProgress" } }?.let { d ->
                mapOf("insertAt" to d["insertAt"], "status" to "active", "roomId" to room.roomId, "requirement" to steps(room)!![0]["requirement"])
            }
            room.dispatchDone.map { mapOf("insertAt" to it["insertAt"], "status" to "ended", "roomId" to room.roomId, "requirement" to it["requirement"]) } +
                listOfNotNull(live)
        }.filter { ((it["requirement"] as Map<*, *>)["category"] as Map<*, *>)["type"] in types && (it["insertAt"] as Long) < before }
            .sortedByDescending { it["insertAt"] as Long }.take(20)
        mapOf("recordList" to records, "isLastPage" to (records.size < 20))
    }
    // The room's finished dispatches since startAt: each boss's spend and each companion's rounds.
    fun done(r: Req) = s.room(r.str("roomId")).dispatchDone.filter { (it["time"] as Long) >= (r.str("startAt").toLongOrNull() ?: 0L) }
    fun orderInfo(flowId: Any?, uid: String, count: Int, amount: Int, category: Any?) =
        mapOf("flowId" to flowId, "user" to s.users[uid]?.json(), "count" to count, "amount" to amount, "selectingCount" to count, "category" to category)
    on("room/v1/getOrderList") { r ->
        val list = done(r)
        val buddy = list.flatMap { d ->
            (d["select"] as List<Map<String, Any?>>).map { orderInfo(d["flowId"], it["uid"].toString(), it["count"] as Int, 0, d["category"]) }
        }
        mapOf("boss" to list.map { orderInfo(it["flowId"], it["bossUid"].toString(), 1, it["amount"] as Int, it["category"]) }, "buddy" to buddy,
            "bossAmountTotal" to list.sumOf { it["amount"] as Int }, "buddyAmountTotal" to 0)
    }
    on("room/v1/getOrderList/v1") { r ->
        val list = done(r)
        mapOf("diamondsTotal" to list.sumOf { it["amount"] as Int }, "list" to list.reversed().map { d ->
            mapOf("boss" to orderInfo(d["flowId"], d["bossUid"].toString(), 1, d["amount"] as Int, d["category"]),
                "buddyList" to (d["select"] as List<Map<String, Any?>>).map { orderInfo(d["flowId"], it["uid"].toString(), it["count"] as Int, 0, d["category"]) })
        })
    }

    // Mini-games: a room plays the game its host picks; the code a game engine asks for is issued per user and game.
    on("liteGame/v1/list") { mapOf("list" to LITE_GAMES.map { liteGameJson(it.first) }) }
    on("liteGame/v1/isEnableGameRoom") { r -> mapOf("isEnable" to (s.room(r.str("roomId")).identity(r.me.uid).isNotEmpty())) }
    on("room/v1/liteGame/updateInfo") { r ->
        val room = hosted(r)
        if (r.str("gameId").isNotEmpty()) liteGameJson(r.str("gameId").also { id -> if (LITE_GAMES.none { it.first == id }) throw ApiError(0, "游戏不存在") })
        room.liteGameId = r.str("gameId")
        r.str("roomName").ifEmpty { r.str("name") }.takeIf { it.isNotEmpty() }?.let { room.name = it }
        emptyMap<String, Any>()
    }
    on("liteGame/v1/getRoomGameInfo") { r -> mapOf("liteGame" to s.room(r.str("roomId")).liteGameId.takeIf { it.isNotEmpty() }?.let { liteGameJson(it) }) }
    on("liteGame/v1/getCode") { r ->
        if (LITE_GAMES.none { it.first == r.str("gameId") }) throw ApiError(0, "游戏不存在")
        mapOf("code" to "${r.str("gameId")}:${r.me.uid}:${Random.nextLong(1L shl 40)}", "expire_date" to System.currentTimeMillis() + 7200_000, "vendor" to "")
    }
    on("liteGame.liteGameSvc/CreateLiteGameUser") { emptyMap<String, Any>() }
    on("liteGame/v1/order/create") { mapOf("result" to 1) }
    // Game orders are issued by the game platform's hall, which is not part of the app, so no token is known here.
    on("liteGame/v1/qlb/order/pay") { throw ApiError(31047, "订单无效") }
    on("liteGame/v1/home/list") { mapOf("list" to LITE_GAMES.map { liteGameJson(it.first) }) }
    on("liteGame/v1/home/random") { r ->
        mapOf("info" to (LITE_GAMES.firstOrNull { it.first == r.str("gameId") } ?: LITE_GAMES.random()).let { liteGameJson(it.first) })
    }
    on("room/home/litegame/list") { r ->
        val rooms = s.rooms.values.filter { it.liteGameId.isNotEmpty() && (r.str("gameId").isEmpty() || it.liteGameId == r.str("gameId")) }
        mapOf("list" to if (r.str("updateTime").isNotEmpty()) emptyList() else rooms.map { room ->
            val owner = s.users[room.owner]
            mapOf("gameInfo" to liteGameJson(room.liteGameId), "memberCount" to room.members.size.toString(),
                "roomInfo" to mapOf("roomId" to room.roomId, "name" to room.name, "cover" to room.cover, "label" to ""),
                "master" to owner?.let { mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar, "sex" to it.sex, "identity" to "master") })
        })
    }
}

private fun BackendServer.room(r: Req) = store.room(r.str("roomId"))
