// Stand-in for the app's HTTP backend (see BackendServer): game companions. Masters and their skills, the orders a
// boss places on a skill (paid in diamonds, held until the boss confirms, then the master's points), refunds, appeals and
// reviews, coupons, and one-tap "find a buddy" orders that masters grab.
@file:Suppress("UNCHECKED_CAST")

package stub.backend

/** OrderType codes as the app names them. */
private const val WAIT_PAY = 1
private const val WAIT_ACCEPT = 2
private const val REJECT = 3
private const val IN_HAND = 4
private const val WAIT_CONFIRM = 5
private const val WAIT_APPRAISE = 6
private const val REFUNDING = 7
private const val REFUND_REFUSED = 8
private const val REFUNDED = 9
private const val APPEALING = 10
private const val APPRAISED = 12

/** A published find-a-buddy order stays open this many seconds for masters to grab. */
private const val PUBLISH_SECONDS = 600

private const val PAGE = 20

internal fun BackendServer.orderRoutes() {
    val s = store

    fun skillJson(k: Map<String, Any?>): Map<String, Any?> {
        val t = skillType(k["type"] as Int)
        val done = s.serviceOrders.values.filter { it["skillId"] == k["id"] && (it["status"] as Int) >= WAIT_APPRAISE && it["status"] != REFUNDED }
        return k + mapOf("name" to t.name, "logo" to "", "unit" to t.unit, "priceUnit" to (k["priceUnit"] ?: "钻/${t.unit}"),
            "countOrder" to done.size, "orderCount" to done.size, "countInfo" to mapOf("countOrder" to done.size), "amountWithoutCoupon" to k["price"])
    }
    fun masterJson(u: User) = mapOf("uid" to u.uid, "name" to u.name, "avatar" to u.avatar, "sex" to u.sex, "isBuddy" to u.isMaster, "isBan" to false,
        "isDeleted" to false, "label" to "", "level" to "1", "ping" to "", "roomId" to s.roomOf(u.uid)?.roomId, "isDynamicAvatar" to false)
    fun counts(skillId: Any?) = s.serviceOrders.values.filter { it["skillId"] == skillId && (it["status"] as Int) >= WAIT_APPRAISE && it["status"] != REFUNDED }
        .let { mapOf("countOrder" to it.size, "countAmount" to it.sumOf { o -> o["amount"] as Int }) }
    /** A master as the home and search lists show one: with the main (or first) approved skill. */
    fun recommended(u: User, skill: Map<String, Any?>) = mapOf("buddyInfo" to masterJson(u), "skillInfo" to skillJson(skill), "countInfo" to counts(skill["id"]),
        "mikeInfo" to s.roomOf(u.uid)?.let { mapOf("uid" to u.uid, "roomId" to it.roomId) }, "isOnline" to (s.roomOf(u.uid) != null),
        "label" to "", "room" to emptyList<Any>(), "orderCount" to counts(skill["id"])["countOrder"].toString(), "itemType" to 0)
    fun offered(type: Int?) = s.users.values.filter { it.dashen }.flatMap { u ->
        u.skills.values.filter { (type == null || it["type"] == type) && (it["orderCfg"] as Map<*, *>)["accept"] == true }.sortedByDescending { it["main"] == true }
            .take(1).map { u to it }
    }

    // Skills: saved approved at once (there is no reviewer here); one is the master's main skill.
    on("gameBuddy/getAllSkillTypeInfo") { mapOf("skillTypeInfo" to SKILL_TYPES.map { it.json() }) }
    on("gameBuddy/getAvailablePriceAndDuan") { r ->
        val t = skillType(r.int("skillType"))
        mapOf("duan" to t.duanJson(), "price" to t.prices.map { mapOf("price" to it, "unit" to "钻/${t.unit}") })
    }
    on("gameBuddy/updateSkill") { r ->
        val me = r.me
        val type = r.int("type")
        skillType(type)
        val skill = me.skills.values.firstOrNull { it["type"] == type } ?: mutableMapOf<String, Any?>("id" to s.id(), "uid" to me.uid, "type" to type,
            "main" to me.skills.isEmpty(), "orderCfg" to mapOf("accept" to true, "grap" to true), "receiveDispatchMsg" to true, "receiveRushMsg" to true,
            "findBuddy" to false).also {
            // A new master is open for orders until they close it.
            if (me.skills.isEmpty()) me.dashen = true
            me.skills[it["id"].toString()] = it
        }
        for (k in listOf("cover", "brief", "screenshot", "duan", "sound", "price", "priceUnit")) if (r.has(k)) skill[k] = if (k == "price") r.int(k) else r.params[k]
        skill["status"] = "approved"
        mapOf("url" to "")
    }
    on("backstage/updateSkillItem") { r ->
        val skill = r.me.skills[r.str("id")] ?: throw ApiError(0, "技能不存在")
        for (k in listOf("brief", "screenshot", "sound", "cover", "price", "duan")) if (r.has(k)) skill[k] = if (k == "price") r.int(k) else r.params[k]
        emptyMap<String, Any>()
    }
    // Nothing waits for review here.
    on("backstage/getItemsStatus") { mapOf("brief" to false, "sound" to false) }
    on("gameBuddy/delSkill") { r ->
        val skill = r.me.skills.remove(r.str("id")) ?: throw ApiError(0, "技能不存在")
        if (skill["main"] == true) r.me.skills.values.firstOrNull()?.set("main", true)
        emptyMap<String, Any>()
    }
    on("gameBuddy/setMainSkill") { r ->
        val skill = r.me.skills[r.str("id")] ?: throw ApiError(0, "技能不存在")
        r.me.skills.values.forEach { it["main"] = false }
        skill["main"] = r.str("main") != "false"
        emptyMap<String, Any>()
    }
    on("gameBuddy/updateOrderCfg") { r ->
        val skill = r.me.skills[r.str("id")] ?: throw ApiError(0, "技能不存在")
        val cfg = r.params["orderCfg"] as? Map<*, *> ?: emptyMap<String, Any>()
        skill["orderCfg"] = mapOf("accept" to (cfg["accept"] == true), "grap" to (cfg["grap"] == true))
        emptyMap<String, Any>()
    }
    on("gameBuddy/setReceiveDispatchMsg") { r ->
        (r.me.skills[r.str("skillId")] ?: throw ApiError(0, "技能不存在"))["receiveDispatchMsg"] = r.str("receiveDispatchMsg") == "true"
        emptyMap<String, Any>()
    }
    on("gameBuddy/displaySkillGreet") { r -> r.me.skills[r.str("skillId")] ?: throw ApiError(0, "技能不存在"); emptyMap<String, Any>() }
    fun skillsOf(r: Req) = s.user(r.str("uid").ifEmpty { r.me.uid }).skills.values
    on("gameBuddy/getAllSkill") { r -> mapOf("skillsInfo" to skillsOf(r).map { skillJson(it) }) }
    on("gameBuddy/getApprovedAndAcceptedOrderSkill") { r ->
        mapOf("skillsInfo" to skillsOf(r).filter { it["status"] == "approved" && (it["orderCfg"] as Map<*, *>)["accept"] == true }.map { skillJson(it) })
    }
    on("gameBuddy/getSkillInfo") { r ->
        val skill = s.skill(r.str("skillId"))
        mapOf("skillInfo" to skillJson(skill), "countOrder" to mapOf("countOrder" to counts(skill["id"])["countOrder"]))
    }
    on("order/countAmountAndOrderBySkillId") { r -> counts(s.skill(r.str("skillId"))["id"]) }
    on("gameBuddy/isGameBuddy") { r -> mapOf("isGameBuddy" to s.user(r.str("uid").ifEmpty { r.me.uid }).isMaster) }
    on("gameBuddy.GameBuddyService/GetBuddy") { r ->
        val u = s.user(r.str("uid").ifEmpty { r.me.uid })
        mapOf("buddy" to masterJson(u), "decorateL" to u.worn.values.map { mapOf("serial" to it, "category" to it.substringBeforeLast('_')) })
    }
    // The accept-order switch (a master "open" for orders) and the find-a-buddy switch of each skill.
    on("gameBuddy.DashenService/Open") { r -> r.me.dashen = true; emptyMap<String, Any>() }
    on("gameBuddy.DashenService/Close") { r -> r.me.dashen = false; emptyMap<String, Any>() }
    on("gameBuddy.DashenService/GetDashen") { r ->
        val u = s.user(r.str("uid").ifEmpty { r.me.uid })
        val reviews = s.reviews.filter { it["buddyId"] == u.uid }
        val score = if (reviews.isEmpty()) "" else "%.1f".format(reviews.sumOf { it["type"] as Int } * 5.0 / 3 / reviews.size)
        mapOf("dashen" to mapOf("uid" to u.uid, "score" to score, "status" to if (u.dashen) "open" else "close", "updateAt" to System.currentTimeMillis().toString()))
    }
    fun findSwitch(r: Req, open: Boolean): Map<String, Any> {
        (r.me.skills[r.str("skillId")] ?: throw ApiError(0, "技能不存在"))["findBuddy"] = open
        return emptyMap()
    }
    on("findBuddy.FindBuddySkillService/Open") { r -> findSwitch(r, true) }
    on("findBuddy.FindBuddySkillService/Close") { r -> findSwitch(r, false) }
    on("findBuddy.FindBuddySkillService/GetFindBuddySkillStatus") { r ->
        mapOf("status" to r.me.skills.values.map { mapOf("skillId" to it["id"], "status" to if (it["findBuddy"] == true) "open" else "close") })
    }
    // The master's rating: from the reviews of the last orders, the gifts of the last week.
    on("gameBuddy/getBuddyScoreInfo") { r ->
        val me = r.me
        val reviews = s.reviews.filter { it["buddyId"] == me.uid }
        val week = System.currentTimeMillis() - 7 * 86400_000L
        mapOf("scoreInfo" to mapOf("score" to if (reviews.isEmpty()) 0 else reviews.sumOf { it["type"] as Int } * 100 / (3 * reviews.size),
            "scoreTag" to "", "notice" to "", "nextEvaluateTime" to System.currentTimeMillis() + 86400_000L,
            "giftsReceivedInSevenDays" to me.statements.filter { it["type"] == "gift" && (it["ts"] as Long) > week }.sumOf { it["integral"] as Long },
            "replyRateInThreeDays" to 100))
    }

    // Masters on the home tabs, in search and among those followed.
    on("gameBuddy/getRecommendedList") { r ->
        val sex = r.str("sex").toIntOrNull()?.takeIf { it > 0 }
        mapOf("recommendedList" to offered(r.str("type").toIntOrNull()?.takeIf { it > 0 }).filter { sex == null || it.first.sex == sex }
            .map { (u, k) -> recommended(u, k) })
    }
    on("gameBuddy.DashenService/RecommendList") { r ->
        val filter = r.params["filter"] as? Map<*, *> ?: emptyMap<String, Any>()
        val sex = filter["sex"]?.toString()?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }
        var list = offered(r.str("type").toIntOrNull()?.takeIf { it > 0 }).filter { sex == null || it.first.sex == sex }
        when (filter["priceSort"]?.toString()?.toDoubleOrNull()?.toInt()) {
            1 -> list = list.sortedBy { it.second["price"] as Int? ?: 0 }
            2 -> list = list.sortedByDescending { it.second["price"] as Int? ?: 0 }
        }
        // The home tab asks for its first page as "0".
        val page = if (r.str("pageTag").isEmpty() || r.str("pageTag") == "0") list else emptyList()
        mapOf("recommendList" to page.map { (u, k) -> mapOf("buddy" to masterJson(u), "skill" to skillJson(k), "orderCount" to counts(k["id"])["countOrder"],
            "uid" to u.uid, "score" to "", "decorateL" to emptyList<Any>()) }, "pagTag" to "", "isEnd" to true, "isLastPage" to true, "listLen" to page.size)
    }
    on("gameBuddy/getFollowList") { r ->
        mapOf("followList" to offered(null).filter { it.first.uid in r.me.follows }.map { (u, k) -> recommended(u, k) })
    }
    on("gameBuddy/searchBuddy") { r ->
        val key = r.str("key")
        mapOf("searchList" to offered(null).filter { key.isNotEmpty() && (it.first.uid == key || it.first.name.contains(key)) }.map { (u, k) -> recommended(u, k) },
            "room" to s.rooms.values.filter { key.isNotEmpty() && (it.roomId == key || it.name.contains(key)) }.map {
                mapOf("roomId" to it.roomId, "name" to it.name, "cover" to it.cover, "label" to it.label, "isSetPassword" to it.password.isNotEmpty(),
                    "hot" to it.members.size, "onlineNum" to it.members.size)
            })
    }

    // Orders.
    fun order(id: String) = s.serviceOrders[id] ?: throw ApiError(0, "订单不存在")
    fun orderJson(o: Map<String, Any?>) = (o - listOf("skillId", "buddyUid")) + mapOf("commodity" to (o["commodity"] as Map<String, Any?>))
    fun touch(o: MutableMap<String, Any?>, status: Int) { o["status"] = status; o["updateTime"] = System.currentTimeMillis() }
    fun newOrder(boss: User, skill: Map<String, Any?>, count: Int, source: String, coupon: Map<String, Any?>?): MutableMap<String, Any?> {
        if (skill["uid"] == boss.uid) throw ApiError(0, "不能给自己下单")
        if (count <= 0) throw ApiError(0, "请选择数量")
        val full = (skill["price"] as Int? ?: 0) * count
        val off = (coupon?.get("amount") as Int?) ?: 0
        val now = System.currentTimeMillis()
        val id = s.id()
        return mutableMapOf<String, Any?>("id" to id, "uid" to boss.uid, "status" to WAIT_PAY, "amount" to maxOf(0, full - off), "amountWithoutCoupon" to full,
            "count" to count, "createTime" to now, "payTime" to 0L, "updateTime" to now, "completedTime" to 0L, "commodity" to skillJson(skill),
            "coupon" to coupon?.let { mapOf("id" to it["id"], "amount" to off) }, "source" to source, "bindOrderId" to "", "skillId" to skill["id"],
            "buddyUid" to skill["uid"]).also { s.serviceOrders[id] = it }
    }
    fun pay(o: MutableMap<String, Any?>, me: User) {
        if (o["uid"] != me.uid) throw ApiError(0, "订单不存在")
        if (o["status"] != WAIT_PAY) throw ApiError(0, "订单状态已变化")
        s.pay(me, (o["amount"] as Int).toLong(), "order", "下单${(o["commodity"] as Map<*, *>)["name"]}", 14001)
        (o["coupon"] as Map<*, *>?)?.let { c -> s.coupons[c["id"].toString()]?.set("used", true) }
        o["payTime"] = System.currentTimeMillis()
        touch(o, WAIT_ACCEPT)
        s.notify(o["buddyUid"].toString(), "您有新的订单", "${me.name}下单了您的${(o["commodity"] as Map<*, *>)["name"]}，请及时接单。", "order")
    }
    fun refund(o: MutableMap<String, Any?>, status: Int, words: String) {
        s.users[o["uid"]]?.let { s.earn(it, (o["amount"] as Int).toLong(), 0, "order", words) }
        touch(o, status)
    }
    fun asBuddy(r: Req, vararg from: Int) = order(r.str("orderId")).also {
        if (it["buddyUid"] != r.me.uid) throw ApiError(0, "订单不存在")
        if (it["status"] !in from.toList()) throw ApiError(0, "订单状态已变化")
    }
    fun asBoss(r: Req, vararg from: Int) = order(r.str("orderId")).also {
        if (it["uid"] != r.me.uid) throw ApiError(0, "订单不存在")
        if (it["status"] !in from.toList()) throw ApiError(0, "订单状态已变化")
    }
    fun coupon(me: User, id: String, skill: Map<String, Any?>, count: Int): Map<String, Any?>? {
        if (id.isEmpty()) return null
        val c = s.coupons[id]?.takeIf { it["uid"] == me.uid && it["used"] != true && (it["expirationTime"] as Long) > System.currentTimeMillis() }
            ?: throw ApiError(0, "优惠券不可用")
        val limit = c["limit"] as Map<*, *>
        if ((skill["price"] as Int? ?: 0) * count < limit["orderAmount"] as Int) throw ApiError(0, "未达到优惠券使用门槛")
        return c
    }
    on("order/newOrder") { r ->
        val skill = s.skill(r.str("commodityId"))
        val o = newOrder(r.me, skill, r.int("count", 1), "skill", coupon(r.me, r.str("couponId"), skill, r.int("count", 1)))
        o["remark"] = r.str("remark")
        mapOf("order" to orderJson(o), "buddyInfo" to s.users[skill["uid"]]?.json(), "userInfo" to r.me.json())
    }
    // A master's invitation in a private chat: an order on the boss's behalf, waiting for the boss to pay.
    on("order/invite") { r ->
        val skill = r.me.skills[r.str("skillId")] ?: throw ApiError(0, "技能不存在")
        mapOf("order" to orderJson(newOrder(s.user(r.str("bossUid")), skill, r.int("count", 1), "invite", null)))
    }
    on("order/pay") { r -> pay(order(r.str("orderId")), r.me); emptyMap<String, Any>() }
    on("order/acceptOrder") { r -> touch(asBuddy(r, WAIT_ACCEPT), IN_HAND); emptyMap<String, Any>() }
    on("order/rejectOrder") { r -> refund(asBuddy(r, WAIT_ACCEPT), REJECT, "订单被拒绝退款"); emptyMap<String, Any>() }
    on("order/confirmOrderCompleteByBuddy") { r -> touch(asBuddy(r, IN_HAND), WAIT_CONFIRM); emptyMap<String, Any>() }
    on("order/confirmOrderCompleteByConsumer") { r ->
        val o = asBoss(r, IN_HAND, WAIT_CONFIRM)
        s.users[o["buddyUid"]]?.let { s.earn(it, 0, (o["amount"] as Int).toLong(), "order", "订单收入") }
        o["completedTime"] = System.currentTimeMillis()
        touch(o, WAIT_APPRAISE)
        emptyMap<String, Any>()
    }
    on("order/applyRefundByConsumer") { r -> touch(asBoss(r, WAIT_ACCEPT, IN_HAND, WAIT_CONFIRM), REFUNDING); emptyMap<String, Any>() }
    on("order/agreeRefundByBuddy") { r -> refund(asBuddy(r, REFUNDING), REFUNDED, "订单退款"); emptyMap<String, Any>() }
    on("order/rejectRefundByBuddy") { r -> touch(asBuddy(r, REFUNDING), REFUND_REFUSED); emptyMap<String, Any>() }
    on("order/appeal") { r -> touch(asBoss(r, REFUND_REFUSED), APPEALING); emptyMap<String, Any>() }
    on("order/review/new") { r ->
        val o = asBoss(r, WAIT_APPRAISE)
        val type = r.int("type").coerceIn(1, 3)
        s.reviews.add(mapOf("id" to s.id(), "orderId" to o["id"], "skillId" to o["skillId"], "buddyId" to o["buddyUid"], "uid" to r.me.uid,
            "content" to r.str("content"), "type" to type, "updateTime" to System.currentTimeMillis()))
        touch(o, APPRAISED)
        emptyMap<String, Any>()
    }
    on("order/getOrder") { r ->
        val o = order(r.str("orderId"))
        if (r.me.uid != o["uid"] && r.me.uid != o["buddyUid"]) throw ApiError(0, "订单不存在")
        mapOf("order" to orderJson(o), "buddyInfo" to s.users[o["buddyUid"]]?.json(), "userInfo" to s.users[o["uid"]]?.json())
    }
    on("orderService.OrderService/GetOrderMulti") { r ->
        mapOf("orderM" to r.strings("orderIdL").mapNotNull { s.serviceOrders[it] }.filter { r.me.uid == it["uid"] || r.me.uid == it["buddyUid"] }
            .associate { it["id"].toString() to orderJson(it) })
    }
    fun orderList(r: Req, mineKey: String, otherKey: String): Map<String, Any?> {
        val before = r.str("updateTime").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val list = s.serviceOrders.values.filter { it[mineKey] == r.me.uid && (r.str("status").isEmpty() || it["status"].toString() == r.str("status")) }
            .filter { (it["updateTime"] as Long) < before }.sortedByDescending { it["updateTime"] as Long }.take(PAGE)
        return mapOf("multiOrderInfoAndUserInfo" to list.map { mapOf("ordersInfo" to orderJson(it), "userInfo" to s.users[it[otherKey]]?.json()) })
    }
    on("order/getConsumerOrderList") { r -> orderList(r, "uid", "buddyUid") }
    on("order/getBuddyOrderList") { r -> orderList(r, "buddyUid", "uid") }
    on("order/review/getSkillReviews") { r ->
        val all = s.reviews.filter { it["skillId"] == r.str("skillId") }
        val before = r.str("updateTime").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val page = all.filter { (r.str("type").isEmpty() || it["type"].toString() == r.str("type")) && (it["updateTime"] as Long) < before }
            .sortedByDescending { it["updateTime"] as Long }.take(PAGE)
        val good = all.count { it["type"] == 3 }
        mapOf("reviewsWithCount" to mapOf("countOrder" to counts(r.str("skillId"))["countOrder"], "countReview" to all.size, "countHaoReview" to good,
            "countZhongReview" to all.count { it["type"] == 2 }, "countChaReview" to all.count { it["type"] == 1 },
            "haoReviewRate" to if (all.isEmpty()) 0f else good * 100f / all.size,
            "reviews" to page.map { v -> s.users[v["uid"]].let { u -> mapOf("id" to v["id"], "orderId" to v["orderId"], "buddyId" to v["buddyId"],
                "content" to v["content"], "type" to v["type"], "updateTime" to v["updateTime"], "name" to u?.name, "avatar" to u?.avatar) } }))
    }
    // Coupons: none is issued by anything the app does; those a user holds are listed and used on orders.
    on("order/getApprovedCouponList") { r ->
        mapOf("couponList" to s.coupons.values.filter { it["uid"] == r.me.uid && it["used"] != true }.map { c ->
            c + mapOf("enableUse" to ((c["expirationTime"] as Long) > System.currentTimeMillis()))
        })
    }

    // Find a buddy: the boss publishes a demand; masters whose skill of that game has the switch on see it and grab it; the
    // boss picks one of them and pays, which makes an order with that master.
    val findOrders = LinkedHashMap<String, MutableMap<String, Any?>>()
    fun settle(f: MutableMap<String, Any?>) {
        if (f["status"] == "inPublish" && System.currentTimeMillis() - (f["createAt"] as Long) > PUBLISH_SECONDS * 1000L) f["status"] = "cancelled_auto"
    }
    fun grabJson(g: Map<String, Any?>) = mapOf("voice" to g["voice"], "voiceDuration" to g["voiceDuration"], "text" to g["text"],
        "skill" to s.users[g["uid"]]?.skills?.values?.firstOrNull { it["type"] == g["type"] }?.let { skillJson(it) }, "buddy" to s.users[g["uid"]]?.json())
    fun findJson(f: MutableMap<String, Any?>, action: String? = null): Map<String, Any?> {
        settle(f)
        val grabs = f["qiangDan"] as List<Map<String, Any?>>
        val boss = s.users[f["uid"]]
        val order = f.filterKeys { it != "qiangDan" } + ("qiangDan" to grabs.map { grabJson(it) })
        return mapOf("action" to (action ?: f["status"]), "count" to grabs.size, "duration" to PUBLISH_SECONDS, "order" to order,
            "boss" to boss?.let { mapOf("uid" to it.uid, "name" to it.name, "avatar" to it.avatar, "sex" to it.sex) },
            "avatar" to grabs.mapNotNull { s.users[it["uid"]]?.avatar })
    }
    fun find(r: Req) = findOrders[r.str("orderId")]?.also { settle(it) } ?: throw ApiError(53010, "订单已失效")
    on("findBuddy.FindBuddyService/DemandOption") { r ->
        val t = skillType(r.int("skillType").takeIf { it > 0 } ?: SKILL_TYPES.first().type)
        val waiting = offered(t.type).filter { (_, k) -> k["findBuddy"] == true }
        mapOf("avatar" to waiting.map { it.first.avatar }, "buddyWaitCount" to waiting.size,
            "demandOption" to mapOf("demand" to listOf("技术好", "声音好听", "有耐心"), "duan" to t.duanJson(), "duanTitle" to "段位"))
    }
    on("findBuddy.FindBuddyService/FindBuddyRightNow") { r ->
        val t = skillType(r.int("skillType"))
        findOrders.values.filter { it["uid"] == r.me.uid }.forEach { settle(it) }
        if (findOrders.values.any { it["uid"] == r.me.uid && (it["status"] == "inPublish" || it["status"] == "inPay") }) throw ApiError(0, "您已有进行中的订单")
        val id = s.id()
        val now = System.currentTimeMillis()
        val f = mutableMapOf<String, Any?>("orderId" to id, "uid" to r.me.uid, "skillType" to t.type, "skillName" to t.name, "orderNum" to 1,
            "demand" to mapOf("demand" to r.strings("demand"), "sex" to r.int("sex"), "orderType" to r.int("orderType"), "duan" to r.params["duan"],
                "skillType" to t.json(), "createAt" to now), "status" to "inPublish", "createAt" to now, "updateAt" to now,
            "qiangDan" to mutableListOf<Map<String, Any?>>(), "candidate" to emptyList<String>(), "bindOrderId" to "", "selectedUid" to "")
        findOrders[id] = f
        findJson(f)
    }
    on("findBuddy.FindBuddyService/GetInPublishOrder") { r ->
        findOrders.values.onEach { settle(it) }.lastOrNull { it["uid"] == r.me.uid && (it["status"] == "inPublish" || it["status"] == "inPay") }
            ?.let { findJson(it) } ?: emptyMap<String, Any>()
    }
    on("findBuddy.FindBuddyService/GetOrder") { r -> findJson(find(r)) }
    on("findBuddy.FindBuddyService/Cancel") { r ->
        val f = find(r).takeIf { it["uid"] == r.me.uid } ?: throw ApiError(53010, "订单已失效")
        if (f["status"] == "inPublish" || f["status"] == "inPay") f["status"] = "cancelled"
        emptyMap<String, Any>()
    }
    on("findBuddy.FindBuddyService/QiangDan") { r ->
        val f = find(r)
        if (f["status"] != "inPublish") throw ApiError(53010, "订单已失效")
        val skill = r.me.skills.values.firstOrNull { it["type"] == f["skillType"] } ?: throw ApiError(0, "您还没有该游戏的技能")
        val grabs = f["qiangDan"] as MutableList<Map<String, Any?>>
        if (grabs.any { it["uid"] == r.me.uid }) throw ApiError(53005, "您已抢过该订单")
        grabs.add(mapOf("uid" to r.me.uid, "type" to skill["type"], "voice" to r.str("voice"), "voiceDuration" to r.int("voiceDuration"), "text" to r.str("text"),
            "time" to System.currentTimeMillis()))
        f["updateAt"] = System.currentTimeMillis()
        // The boss's matching screen hears of the grab over IM.
        tellUser(f["uid"].toString(), 306, mapOf("data" to findJson(f, "qiangDan")))
        emptyMap<String, Any>()
    }
    fun payFind(f: MutableMap<String, Any?>, me: User) {
        val o = s.serviceOrders[f["bindOrderId"].toString()] ?: throw ApiError(53010, "订单已失效")
        pay(o, me)
        f["status"] = "completed"
        f["updateAt"] = System.currentTimeMillis()
    }
    on("findBuddy.FindBuddyService/SelectedBuddy") { r ->
        val f = find(r).takeIf { it["uid"] == r.me.uid && (it["status"] == "inPublish" || it["status"] == "inPay") } ?: throw ApiError(53010, "订单已失效")
        val grab = (f["qiangDan"] as List<Map<String, Any?>>).firstOrNull { it["uid"] == r.str("selectedUid") } ?: throw ApiError(53010, "该陪玩已不可选")
        val skill = s.user(grab["uid"].toString()).skills.values.firstOrNull { it["type"] == f["skillType"] } ?: throw ApiError(53010, "该陪玩已不可选")
        if (f["status"] == "inPublish" || s.serviceOrders[f["bindOrderId"]]?.get("buddyUid") != grab["uid"]) {
            f["bindOrderId"] = newOrder(r.me, skill, r.int("orderNum", 1), "findBuddy", null)["id"]
        }
        f["selectedUid"] = grab["uid"]
        f["orderNum"] = r.int("orderNum", 1)
        f["status"] = "inPay"
        payFind(f, r.me)
        findJson(f, "selected")
    }
    on("findBuddy.FindBuddyService/Pay") { r ->
        val f = find(r).takeIf { it["uid"] == r.me.uid && it["status"] == "inPay" } ?: throw ApiError(53010, "订单已失效")
        payFind(f, r.me)
        emptyMap<String, Any>()
    }
    // A master's lists: the demands for the games they offer with the switch on, and the ones they grabbed.
    on("findBuddy.FindBuddyService/GetOrderPushToMe") { r ->
        val types = r.me.skills.values.filter { it["findBuddy"] == true }.map { it["type"] }
        val list = findOrders.values.onEach { settle(it) }.filter { it["skillType"] in types && it["uid"] != r.me.uid }.reversed()
        mapOf("orderL" to if (r.str("pageTag").isEmpty()) list.map { findJson(it)["order"] } else emptyList(), "isLastPag" to true, "pageTag" to "")
    }
    on("findBuddy.FindBuddyService/GetQiangDan") { r ->
        val list = findOrders.values.onEach { settle(it) }.filter { f -> (f["qiangDan"] as List<Map<String, Any?>>).any { it["uid"] == r.me.uid } }.reversed()
        mapOf("orderL" to if (r.str("pageTag").isEmpty()) list.map { findJson(it)["order"] } else emptyList(), "isLastPag" to true, "pageTag" to "")
    }
}
