// Stand-in for the app's HTTP backend (see BackendServer): close-friend (QinYou) bonds. A bond is asked for by sending
// its kind's gift (or granted by a blind-date pair choosing it together); the receiver accepts or refuses it.
@file:Suppress("UNCHECKED_CAST")

package stub.backend

/**
 * Asks [to] for a bond of [category] on behalf of [from], unless the two already have one of that kind; the invitation
 * reaches [to] in the room they are in (type 310), where the app shows it, unless they [chose] it together.
 */
internal fun BackendServer.inviteQinYou(from: String, to: String, category: String, chose: Boolean = false) {
    if (from == to || store.qinYous.values.any { it["category"] == category && setOf(it["from"], it["to"]) == setOf(from, to) }) return
    val id = store.id()
    val now = System.currentTimeMillis()
    store.qinYous[id] = mutableMapOf("qinYouId" to id, "category" to category, "level" to 1, "from" to from, "to" to to, "member" to listOf(from, to),
        "status" to "invite", "sort" to "0", "categorySort" to QINYOU_KINDS.indexOfFirst { it.first == category }, "levelUpTime" to now,
        "updateTime" to now, "createTime" to now)
    val kind = QINYOU_KINDS.first { it.first == category }
    if (!chose) store.roomOf(to)?.let { room ->
        tellRoom(room.roomId, 310, mapOf("data" to mapOf("action" to "invite", "qinYouId" to id, "from" to store.users[from]?.json(),
            "to" to store.users[to]?.json(), "category" to mapOf("categoryId" to kind.first, "name" to kind.second, "giftId" to kind.third),
            "gift" to giftJson(gift(kind.third), 1))))
    }
}

/** A bond both sides chose together, in force at once. */
internal fun BackendServer.establishQinYou(a: String, b: String, category: String) {
    inviteQinYou(a, b, category, chose = true)
    store.qinYous.values.filter { it["category"] == category && setOf(it["from"], it["to"]) == setOf(a, b) }.forEach { it["status"] = "normal" }
}

internal fun BackendServer.qinYouRoutes() {
    val s = store
    fun kind(id: String) = QINYOU_KINDS.first { it.first == id }
    fun categoryJson(id: String) = kind(id).let { mapOf("categoryId" to it.first, "name" to it.second, "sort" to QINYOU_KINDS.indexOf(it), "status" to "on",
        "type" to "normal", "levelBgImg" to "${baseUrl}qinyou/$id.png", "coverImg" to "", "updateTime" to 0) }
    fun item(q: Map<String, Any?>, me: String) = mapOf("qinyou" to q, "category" to categoryJson(q["category"].toString()),
        // Bonds here stay at level 1 of their kind, whose cards are the plain ones ("small"; "big" is the 至尊 card); the
        // card, its name tag and its day counter are the kind's placeholder card.
        "level" to mapOf("levelId" to "${q["category"]}_1", "category" to q["category"], "level" to q["level"], "nextLevel" to 2, "style" to "small",
            "backgroundImg" to "${baseUrl}qinyou/${q["category"]}.png", "levelNameBgImg" to "${baseUrl}qinyou/${q["category"]}.png",
            "dayCountBgImg" to "${baseUrl}qinyou/${q["category"]}.png"),
        "from" to s.users[q["from"]]?.json(), "to" to s.users[q["to"]]?.json(),
        "isOnline" to (s.roomOf(if (q["from"] == me) q["to"].toString() else q["from"].toString()) != null), "isPlaceholder" to false)
    fun of(uid: String) = s.qinYous.values.filter { uid == it["from"] || uid == it["to"] }
    fun mine(r: Req): MutableMap<String, Any?> {
        val q = s.qinYous[r.str("qinYouId")] ?: throw ApiError(0, "关系不存在")
        if (r.me.uid != q["from"] && r.me.uid != q["to"]) throw ApiError(0, "关系不存在")
        return q
    }

    on("relationshipQinYou.qinYouService/GetQinYouCategoryL") {
        mapOf("qinYouCategoryL" to QINYOU_KINDS.map { k ->
            mapOf("qinyouCategory" to categoryJson(k.first), "gift" to gift(k.third).let { g -> mapOf("giftId" to g.id, "name" to g.name,
                "diamonds" to g.diamonds.toString(), "coverUrl" to "", "animationUrl" to "", "num" to 1, "category" to g.category) })
        })
    }
    // A user's accepted bonds (the user the app names, else the caller), newest first.
    val list = { r: Req ->
        val uid = r.str("uid").ifEmpty { r.me.uid }
        val items = of(uid).filter { it["status"] == "normal" }.reversed().map { item(it, uid) }
        mapOf("list" to items, "total" to items.size, "isLastPage" to true, "PageTag" to "")
    }
    on("relationshipQinYou.qinYouService/GetMyQinYouList", handler = list)
    on("relationshipQinYou.qinYouService/GetOtherQinYouList", handler = list)
    on("relationshipQinYou.qinYouService/GetQinYou") { r -> of(r.me.uid).filter { r.str("uid") == it["from"] || r.str("uid") == it["to"] } }
    on("relationshipQinYou.qinYouService/GetQinYouByUidAndCategory") { r ->
        of(r.me.uid).firstOrNull { it["category"] == r.str("categoryId") && (r.str("uid") == it["from"] || r.str("uid") == it["to"]) }
            ?: throw ApiError(0, "关系不存在")
    }
    on("relationshipQinYou.qinYouService/Accept") { r ->
        val q = mine(r).takeIf { it["status"] == "invite" && it["to"] == r.me.uid } ?: throw ApiError(0, "邀请已失效")
        q["status"] = "normal"
        q["updateTime"] = System.currentTimeMillis()
        emptyMap<String, Any>()
    }
    on("relationshipQinYou.qinYouService/Refuse") { r ->
        mine(r).takeIf { it["status"] == "invite" && it["to"] == r.me.uid } ?: throw ApiError(0, "邀请已失效")
        s.qinYous.remove(r.str("qinYouId"))
        emptyMap<String, Any>()
    }
    on("relationshipQinYou.qinYouService/AgreeTerminate") { r -> mine(r); s.qinYous.remove(r.str("qinYouId")); emptyMap<String, Any>() }
    on("relationshipQinYou.qinYouService/RefuseTerminate") { r -> mine(r)["status"] = "normal"; emptyMap<String, Any>() }
    // The bonds among the users on a room's seats, as the seats draw their links.
    on("relationshipQinYou.qinYouService/GetRoomSeatMikeLink") { r ->
        val seated = s.room(r.str("roomId")).seats.mapNotNull { it.uid }.toSet()
        mapOf("l" to s.qinYous.values.filter { it["status"] == "normal" && it["from"] in seated && it["to"] in seated })
    }
}
