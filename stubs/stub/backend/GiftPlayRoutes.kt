// Stand-in for the app's HTTP backend (see BackendServer): what a user does with gifts besides sending them: the
// backpack's synthesis and furnace, lucky bags opened with keys, gifts handed from one backpack to another, activity
// agreements, and decorations worn.
@file:Suppress("UNCHECKED_CAST")

package stub.backend

import java.text.SimpleDateFormat
import java.util.Date

/** A lucky bag key costs this many diamonds; a bag of price P takes P / 100 keys. */
private const val KEY_PRICE = 100L

/** A furnace level takes this much experience (the diamonds smelted). */
private const val FURNACE_LEVEL_EXP = 1000L

/** A backpack gift handed over waits this long to be taken, then goes back. */
private const val GIVE_MS = 24 * 3600_000L

internal fun BackendServer.giftPlayRoutes() {
    val s = store
    val bagRecords = mutableListOf<Map<String, Any?>>()
    val gives = mutableListOf<MutableMap<String, Any?>>()

    fun worth(items: Map<String, Int>) = items.entries.sumOf { gift(it.key).diamonds * it.value }
    fun take(me: User, items: Map<String, Int>) {
        items.forEach { (id, n) -> if ((me.backpack[id] ?: 0) < n || n < 0) throw ApiError(0, "背包礼物数量不足") }
        items.forEach { (id, n) -> s.backpack(me, id, -n) }
    }
    fun items(list: Any?): Map<String, Int> = (list as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }
        .groupBy({ it["giftId"].toString() }, { it["num"].toString().toDoubleOrNull()?.toInt() ?: 0 }).mapValues { it.value.sum() }.filterValues { it > 0 }
    fun give(me: User, items: Map<String, Int>) = items.forEach { (id, n) -> s.backpack(me, id, n) }

    // Synthesis: backpack gifts worth at least the target's price are turned into the target.
    on("gift/switch") { mapOf("synthesisInlet" to true, "synthesisContent" to "用背包礼物合成新礼物", "giveInlet" to true) }
    on("gift/synthesis/index") { r ->
        val material = worth(r.me.backpack.filterKeys { gift(it).category == "normal" })
        val targets = GIFTS.filter { it.category == "normal" }
            .map { mapOf("giftId" to it.id, "giftName" to it.name, "diamonds" to it.diamonds.toString(), "coverUrl" to "") }
        val (enable, disable) = targets.partition { (it["diamonds"] as String).toLong() <= material }
        mapOf("enable" to enable, "disable" to disable, "enableNum" to enable.size.toString(), "disableNum" to disable.size.toString(),
            "materialDiamonds" to material.toString(), "serviceFee" to "0")
    }
    on("gift/synthesis/recommend") { r ->
        val target = gift(r.str("targetGiftId"))
        var need = target.diamonds * r.int("num", 1)
        val pick = LinkedHashMap<String, Int>()
        for ((id, have) in r.me.backpack.filterKeys { it != target.id && gift(it).category == "normal" }.entries.sortedByDescending { gift(it.key).diamonds }) {
            if (need <= 0) break
            val n = minOf(have.toLong(), (need + gift(id).diamonds - 1) / gift(id).diamonds).toInt()
            pick[id] = n
            need -= n * gift(id).diamonds
        }
        mapOf("list" to pick.map { mapOf("giftId" to it.key, "num" to it.value.toString()) })
    }
    on("gift/synthesis") { r ->
        val target = gift(r.str("targetGiftId"))
        val num = r.int("num")
        val detail = items(r.params["detail"])
        if (num <= 0 || worth(detail) < target.diamonds * num) throw ApiError(0, "材料价值不足")
        take(r.me, detail)
        s.backpack(r.me, target.id, num)
        mapOf("ret" to true)
    }
    // The furnace: backpack gifts smelted give gifts of the same worth and raise the furnace's level.
    fun furnace(me: User) = mapOf("currLv" to (me.furnaceExp / FURNACE_LEVEL_EXP + 1).toString(), "currExp" to (me.furnaceExp % FURNACE_LEVEL_EXP).toString(),
        "currLvExp" to FURNACE_LEVEL_EXP.toString(), "floor" to "0", "floorTotal" to "0", "floorTimes" to "0", "usedFloorTimes" to "0", "floorPerAdd" to "0")
    on("gift/synthesis/v2/switch") { mapOf("ret" to true) }
    on("gift/synthesis/v2/info") { r -> furnace(r.me) + mapOf("min" to "1", "max" to worth(r.me.backpack).toString()) }
    on("gift/synthesis/v2") { r ->
        val detail = items(r.params["detail"])
        if (detail.isEmpty()) throw ApiError(0, "请选择要熔炼的礼物")
        take(r.me, detail)
        val value = worth(detail)
        val out = giftsWorth(value)
        give(r.me, out)
        r.me.furnaceExp += value
        mapOf("info" to furnace(r.me) + ("addExp" to value.toString()), "result" to mapOf("total" to value.toString(), "word" to "",
            "detail" to out.map { (id, n) -> gift(id).let {
                mapOf("giftId" to it.id, "name" to it.name, "diamonds" to it.diamonds.toString(), "num" to n.toString(), "coverUrl" to "")
            } }))
    }

    // Lucky bags: keys bought with diamonds open a bag gift (or a bag from the backpack) for gifts worth its price.
    on("activity/bag/wallet") { r -> mapOf("diamonds" to r.me.diamonds, "coins" to r.me.bagKeys) }
    on("activity/bag/coin/buy") { r ->
        val num = r.int("num")
        if (num <= 0) throw ApiError(0, "请选择数量")
        s.pay(r.me, num * KEY_PRICE, "bag", "购买锦囊钥匙x$num")
        r.me.bagKeys += num
        mapOf("diamonds" to r.me.diamonds, "coins" to r.me.bagKeys)
    }
    fun bagItem(id: String, n: Int, bag: Gift) = gift(id).let { mapOf("giftId" to it.id, "giftName" to it.name, "coverUrl" to "", "diamonds" to it.diamonds,
        "num" to n, "isBig" to (it.diamonds * 2 >= bag.diamonds)) }
    on("activity/bag/play") { r ->
        val me = r.me
        val bag = gift(r.str("bagGiftId")).takeIf { it.category == "bag" } ?: throw ApiError(0, "福袋不存在")
        val num = r.int("num", 1)
        if (num <= 0) throw ApiError(0, "请选择数量")
        if (r.str("source") == "backpack") s.backpack(me, bag.id, -num)
        else {
            val keys = bag.diamonds / KEY_PRICE * num
            if (me.bagKeys < keys) throw ApiError(0, "锦囊钥匙不足")
            me.bagKeys -= keys
        }
        val won = LinkedHashMap<String, Int>()
        repeat(num) { giftsWorth(bag.diamonds).forEach { (id, n) -> won.merge(id, n, Int::plus) } }
        give(me, won)
        val list = won.map { (id, n) -> bagItem(id, n, bag) }
        bagRecords.add(mapOf("uid" to me.uid, "bagGiftId" to bag.id, "name" to "${bag.name}x$num", "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
            "result" to list, "worth" to bag.diamonds * num))
        mapOf("coins" to me.bagKeys, "list" to list)
    }
    on("activity/bag/carousel") {
        mapOf("list" to bagRecords.takeLast(20).reversed().flatMap { rec -> s.users[rec["uid"]]?.let { u -> (rec["result"] as List<Map<String, Any?>>).map {
            mapOf("uid" to u.uid, "name" to u.name, "avatar" to u.avatar, "bagGiftName" to gift(rec["bagGiftId"].toString()).name,
                "giftName" to it["giftName"], "coverUrl" to "")
        } }.orEmpty() })
    }
    on("activity/bag/records") { r ->
        val mine = bagRecords.filter { it["uid"] == r.me.uid && (r.str("bagGiftId").isEmpty() || it["bagGiftId"] == r.str("bagGiftId")) }
        mapOf("list" to if (r.str("pageToken").isEmpty()) mine.reversed().map { it - listOf("uid", "worth") } else emptyList(), "pageToken" to "")
    }
    on("activity/bag/rank") { r ->
        val byUser = bagRecords.groupBy { it["uid"].toString() }.entries.sortedByDescending { e -> e.value.sumOf { it["worth"] as Long } }
        mapOf("list" to if (r.str("pageToken").isEmpty()) byUser.mapNotNull { (uid, recs) -> s.users[uid]?.let { u ->
            mapOf("uid" to uid, "name" to u.name, "avatar" to u.avatar, "detail" to recs.flatMap { it["result"] as List<*> })
        } } else emptyList(), "pageToken" to "")
    }
    // No treasure tower runs in a room unless the operators start one.
    on("xunBaoBaoTa.BaoTaService/GetRoomBaoTa") { r -> mapOf("roomId" to r.str("roomId"), "status" to "", "giftIdL" to emptyList<String>()) }
    on("activity/banner") { mapOf("list" to s.activityBanners) }
    // An activity's terms: shown until the user agrees once.
    on("activity/game/agreement") { r ->
        val agreed = r.str("game") in r.me.agreements
        mapOf("status" to if (agreed) "completed" else "", "needPop" to !agreed, "content" to "参与活动即表示同意活动规则", "protocolUrl" to "", "contractUrl" to "")
    }
    on("activity/game/agreement/apply") { r -> r.me.agreements.add(r.str("game")); mapOf("ret" to true) }

    // Handing backpack gifts to another user: they wait a day for the receiver to take or refuse them.
    fun settle(g: MutableMap<String, Any?>) {
        if (g["status"] == "unclaimed" && System.currentTimeMillis() > g["expireTime"] as Long) {
            s.users[g["from"]]?.let { give(it, g["items"] as Map<String, Int>) }
            g["status"] = "refund"
        }
    }
    on("gift/backpack/give/inlet") { r -> mapOf("ret" to (r.str("to") != r.me.uid && s.users.containsKey(r.str("to")))) }
    on("gift/backpack/give") { r ->
        val to = s.user(r.str("to"))
        if (to.uid == r.me.uid) throw ApiError(0, "不能赠送给自己")
        val detail = items(r.params["detail"])
        if (detail.isEmpty()) throw ApiError(0, "请选择礼物")
        take(r.me, detail)
        val now = System.currentTimeMillis()
        gives.add(mutableMapOf("recordId" to s.id(), "from" to r.me.uid, "to" to to.uid, "items" to detail, "status" to "unclaimed",
            "expireTime" to now + GIVE_MS, "day" to SimpleDateFormat("yyyyMMdd").format(Date(now)), "createTime" to now))
        mapOf("ret" to true)
    }
    on("gift/backpack/give/op") { r ->
        val g = gives.firstOrNull { it["recordId"] == r.str("recordId") && it["to"] == r.me.uid } ?: throw ApiError(0, "记录不存在")
        settle(g)
        if (g["status"] != "unclaimed") throw ApiError(0, "礼物已过期")
        if (r.str("opType") == "receive") { give(r.me, g["items"] as Map<String, Int>); g["status"] = "received" }
        else { s.users[g["from"]]?.let { give(it, g["items"] as Map<String, Int>) }; g["status"] = "refund" }
        mapOf("ret" to true)
    }
    on("gift/backpack/give/record") { r ->
        val (mine, other) = if (r.str("scene") == "transfer") "from" to "to" else "to" to "from"
        val list = gives.onEach { settle(it) }.filter { it[mine] == r.me.uid && it["day"].toString().startsWith(r.str("day")) &&
            (r.str("account").isEmpty() || it[other] == r.str("account")) }
        fun sum(status: String) = list.filter { it["status"] == status }.sumOf { worth(it["items"] as Map<String, Int>) }
        mapOf("receivedDiamonds" to sum("received"), "unclaimedDiamonds" to sum("unclaimed"), "refundDiamonds" to sum("refund"), "pageToken" to "",
            "list" to if (r.str("pageToken").let { it.isEmpty() || it == "1" }) list.reversed().map { g -> s.users[g[other]].let { u ->
                val items = g["items"] as Map<String, Int>
                mapOf("recordId" to g["recordId"], "uid" to u?.uid, "name" to u?.name, "avatar" to u?.avatar, "num" to items.values.sum(), "diamonds" to worth(items),
                    "detail" to items.map { (id, n) -> mapOf("giftId" to id, "giftName" to gift(id).name, "coverUrl" to "", "num" to n.toString()) },
                    "status" to g["status"], "expireTime" to g["expireTime"], "day" to g["day"], "createTime" to g["createTime"])
            } } else emptyList())
    }

    // Decorations: those a user holds (bought on an H5 page not part of the app, see BackendServer.addDecoration) can be
    // worn, one per category; the backpack's props are those held.
    fun held(me: User) = me.decorations.filterValues { it > System.currentTimeMillis() }
    on("decorate/get") { r ->
        val held = held(r.me)
        mapOf("list" to DECORATIONS.filter { it.second == r.str("category") && (it.second != "props" || it.first in held) }.map { (serial, _, name) ->
            mapOf("serial" to serial, "name" to name, "url" to "", "imageUrl" to "", "animationUrl" to "", "description" to name, "text" to "",
                "isGet" to (serial in held), "status" to if (r.me.worn.containsValue(serial)) "on" else "down", "expireTime" to (held[serial]?.toString() ?: ""))
        })
    }
    on("decorate/op") { r ->
        val d = DECORATIONS.firstOrNull { it.first == r.str("serial") } ?: throw ApiError(0, "装扮不存在")
        if (d.first !in held(r.me)) throw ApiError(0, "你还没有获得该装扮")
        if (r.str("op") == "on") r.me.worn[d.second] = d.first else r.me.worn.remove(d.second)
        emptyMap<String, Any>()
    }
    on("decorate/wear") { r ->
        val serial = r.me.worn[r.str("category")]?.takeIf { it in held(r.me) }
        mapOf("serial" to serial, "imageUrl" to if (serial != null) "" else null, "animationUrl" to if (serial != null) "" else null)
    }
}
