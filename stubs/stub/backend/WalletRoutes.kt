// Stand-in for the app's HTTP backend (see BackendServer): gifts and the backpack, diamonds and points, their statement,
// recharge orders, exchange, bank cards and withdrawals.
package stub.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date

/** The recharge products: id, price in yuan, diamonds. */
private val PRODUCTS = listOf(Triple("1", 6, 60), Triple("2", 30, 300), Triple("3", 98, 980), Triple("4", 298, 2980))

/** Statement kinds, as the statement's filter lists them: type to words, for diamonds and for points. */
private val DIAMOND_KINDS = listOf("recharge" to "充值", "gift" to "送礼", "redPacket" to "红包", "order" to "订单", "exchange" to "积分兑换", "bag" to "福袋")
private val INTEGRAL_KINDS = listOf("gift" to "收礼", "order" to "订单收入", "exchange" to "兑换钻石", "withdraw" to "提现")

/** Points per yuan withdrawn, and the yuan a month may take out. */
private const val POINTS_PER_YUAN = 100
private const val MONTH_QUOTA = 20000

private fun day(ms: Long, pattern: String) = SimpleDateFormat(pattern).format(Date(ms))

internal fun BackendServer.walletRoutes() {
    val s = store
    fun asset(me: User) = mapOf("diamonds" to me.diamonds, "integral" to me.integral, "bindingDiamonds" to 0)
    fun backpack(me: User) = me.backpack.map { (id, n) -> giftJson(gift(id), n) + mapOf("endTime" to "") }

    on("gift/list") { r -> mapOf("list" to GIFTS.map { giftJson(it) }, "totalDiamonds" to r.me.diamonds.toString()) }
    // The gift panel's tabs by gift tag: every gift is under "all" (全部), the only tag there is.
    on("giftV1TagRecord.TagRecordService/GetListAggrGift") { r ->
        val gifts = if (r.str("tag").ifEmpty { "all" } == "all") GIFTS else emptyList()
        mapOf("l" to gifts.mapIndexed { i, g -> mapOf("gift" to giftJson(g), "record" to mapOf("tag" to "all", "giftId" to g.id, "sort" to i,
            "comboL" to GIFT_COMBOS.map { (num, desc) -> mapOf("num" to num, "desc" to desc) })) }, "count" to gifts.size, "isLastPage" to true, "pageTag" to "")
    }
    on("gift/emote/list") { mapOf("list" to EMOTES.map { emoteJson(it) }) }
    on("gift/backpack") { r ->
        mapOf("list" to backpack(r.me), "totalDiamonds" to r.me.backpack.entries.sumOf { gift(it.key).diamonds * it.value }.toString())
    }
    on("asset/info") { r -> asset(r.me) }
    // A gift sent takes its price, times the count and the receivers, from the sender's diamonds or backpack; each receiver
    // gains its worth in charm and points.
    on("gift/brush") { r ->
        val me = r.me
        val gift = gift(r.str("giftId"))
        val num = r.int("num", 1)
        val tos = r.strings("tos").map { s.user(it) }
        if (tos.isEmpty() || num <= 0) throw ApiError(0, "请选择收礼人")
        if (r.str("giftSource") == "backpack") s.backpack(me, gift.id, -num * tos.size)
        else s.pay(me, gift.diamonds * num * tos.size, "gift", "送出${gift.name}x${num * tos.size}")
        val room = s.rooms[r.str("roomId")]
        tos.forEach { to ->
            val worth = gift.diamonds * num
            to.received.merge(gift.id, num, Int::plus)
            to.charm += worth
            s.earn(to, 0, worth, "gift", "收到${gift.name}x$num")
            val record = mapOf("uid" to me.uid, "name" to me.name, "avatar" to me.avatar, "giftId" to gift.id, "giftName" to gift.name,
                "coverUrl" to giftCover(gift), "num" to num, "diamonds" to worth, "to" to to.uid, "toName" to to.name, "toAvatar" to to.avatar,
                "roomId" to room?.roomId, "updateTime" to System.currentTimeMillis())
            room?.gifts?.add(record)
            room?.let { giftInPk(it, me.uid, to.uid, worth); giftInFlow(it, me.uid, to.uid, worth) }
            QINYOU_KINDS.firstOrNull { it.third == gift.id }?.let { inviteQinYou(me.uid, to.uid, it.first) }
            if (worth >= 520) s.headlines.add(record + ("id" to s.id()))
        }
        // The room sees the gift over IM: who sent what to whom.
        fun giftUser(u: User) = mapOf("uid" to u.uid, "name" to u.name, "avatar" to u.avatar, "charm" to u.charm.toString(),
            "wealth" to u.wealth.toString(), "identity" to room?.identity(u.uid))
        room?.let { rm -> tellRoom(rm.roomId, 217, mapOf("user" to giftUser(me),
            "data" to mapOf("from" to giftUser(me), "gift" to giftJson(gift, num), "tos" to tos.map { giftUser(it) }))) }
        mapOf("diamonds" to me.diamonds.toString(), "bindingDiamonds" to 0)
    }
    on("room/gift/record") { r ->
        mapOf("list" to if (r.str("pageToken").isEmpty()) s.room(r.str("roomId")).gifts.reversed() else emptyList(), "pageToken" to "")
    }
    on("gift/wall/user") { r ->
        val u = s.user(r.str("uid").ifEmpty { r.me.uid })
        mapOf("list" to GIFTS.map { mapOf("giftId" to it.id, "giftName" to it.name, "coverUrl" to giftCover(it), "num" to (u.received[it.id] ?: 0)) },
            "total" to GIFTS.size, "light" to u.received.size)
    }

    // Recharge: an order is made for the product and stays unpaid until a payment is confirmed, which never comes here.
    // The app reads a product's price in fen.
    on("payment/products") { mapOf("list" to PRODUCTS.map { mapOf("id" to it.first, "name" to "${it.third}钻石", "price" to it.second * 100, "diamonds" to it.third, "tag" to "") }) }
    on("payment/unified/order") { r ->
        val product = PRODUCTS.firstOrNull { it.first == r.str("id") }
        val price = product?.second ?: r.str("id").toIntOrNull() ?: throw ApiError(0, "商品不存在")
        val orderId = s.id()
        val payType = r.str("payType")
        s.orders[orderId] = mapOf("uid" to r.me.uid, "price" to price, "diamonds" to product?.third, "payType" to payType, "paid" to false)
        val nonce = System.nanoTime().toString()
        val ts = (System.currentTimeMillis() / 1000).toString()
        // What the pay type's SDK is handed; its stand-in answers that the user cancelled.
        val order = mutableMapOf<String, Any?>("orderId" to orderId, "type" to 0, "valueRaw" to "", "callType" to "app",
            "value" to "out_trade_no=$orderId&total_amount=$price")
        when (payType) {
            "weixinpay" -> order["value"] = GsonBuilder().disableHtmlEscaping().create().toJson(mapOf(
                "orderId" to orderId, "prepayId" to orderId, "nonceStr" to nonce, "timestamp" to ts, "packageValue" to "Sign=WXPay"))
            "yunshanfu" -> {
                order["callType"] = "fuyou"
                order["fuYouRet"] = mapOf("orderId" to orderId, "orderAmt" to (price * 100).toString(), "goodsName" to "${product?.third ?: price}钻石", "userId" to r.me.uid)
            }
            "xyf" -> order["xyfRet"] = mapOf("prepayid" to orderId, "orderNo" to orderId, "noncestr" to nonce, "timestamp" to ts,
                "package" to "", "appid" to "", "sign" to "", "partnerid" to "")
        }
        order
    }
    val firstRecharge = { r: Req ->
        mapOf("hasPaid" to s.orders.values.any { it["uid"] == r.me.uid && it["paid"] == true }, "isSevenDay" to s.firstRechargeOffer,
            "firstPageSwitch" to false, "secondPageSwitch" to s.firstRechargeOffer, "gear" to emptyList<Any>())
    }
    on("payment/recharge/first", handler = firstRecharge)
    on("payment/recharge/first/v2", handler = firstRecharge)
    // Under 18 by the verified ID card's birth date: recharge asks for real-name verification first.
    on("backstage/minority/limit/judge") { r ->
        val birth = s.user(r.str("uid").ifEmpty { r.me.uid }).idCard.takeIf { it.length == 18 }?.substring(6, 14)
        mapOf("ret" to (birth != null && birth > day(System.currentTimeMillis() - 18L * 365 * 86400000, "yyyyMMdd")))
    }

    // Points become diamonds one for one.
    on("asset/exchange") { r ->
        val n = r.int("diamonds").toLong()
        if (n <= 0 || r.me.integral < n) throw ApiError(0, "积分不足")
        s.earn(r.me, n, -n, "exchange", "积分兑换钻石")
        asset(r.me)
    }
    // The statement of a month (date "yyyyMM" or a day "yyyyMMdd"), newest first, optionally of one kind.
    fun statement(r: Req, points: Boolean): Map<String, Any?> {
        val rows = r.me.statements.filter { (if (points) it["integral"] else it["diamonds"]) != 0L }
            .filter { day(it["ts"] as Long, "yyyyMMdd").startsWith(r.str("date")) && (r.str("type").isEmpty() || it["type"] == r.str("type")) }
        val values = rows.map { (if (points) it["integral"] else it["diamonds"]) as Long }
        val page = if (r.str("pageToken").isNotEmpty()) emptyList() else rows.reversed().map {
            val v = (if (points) it["integral"] else it["diamonds"]) as Long
            mapOf("words" to it["words"], "createTime" to day(it["ts"] as Long, "yyyy-MM-dd HH:mm:ss"), "diamonds" to kotlin.math.abs(v),
                "integral" to kotlin.math.abs(v), "incomeType" to if (v > 0) "income" else "expend", "itemType" to 1, "ts" to it["ts"])
        }
        return mapOf("list" to page, "incomeVal" to values.filter { it > 0 }.sum(), "expendVal" to -values.filter { it < 0 }.sum(), "pageToken" to "")
    }
    on("asset/diamonds/detail") { r -> statement(r, false) }
    on("asset/v1/getDiamondsDetail") { r -> statement(r, false) }
    on("asset/integral/detail") { r -> statement(r, true) }
    on("asset/v1/getIntegralDetail") { r -> statement(r, true) }
    on("asset/getIntegralDiamondsDetailType") {
        mapOf("diamonds" to DIAMOND_KINDS.map { mapOf("type" to it.first, "words" to it.second) },
            "integral" to INTEGRAL_KINDS.map { mapOf("type" to it.first, "words" to it.second) })
    }

    // Withdrawal: points to a bound bank card, 100 points a yuan, at least 100 yuan, within the month's quota.
    fun quota(me: User): Int {
        val month = day(System.currentTimeMillis(), "yyyyMM")
        return MONTH_QUOTA - s.withdrawals.filter { it["uid"] == me.uid && day(it["ts"] as Long, "yyyyMM") == month }.sumOf { it["amount"] as Int }
    }
    on("asset/withdraw/inlet") { mapOf("ret" to true) }
    on("asset/contract/status") { r ->
        val me = r.me
        // The contract is signed on an H5 page that is not part of the app; the stand-in counts it signed.
        mapOf("isRealName" to me.realName.isNotEmpty(), "isContract" to true, "contractUrl" to "", "isBindCard" to me.cards.isNotEmpty(),
            "isBuddy" to me.isMaster, "mobile" to me.phone, "quota" to quota(me), "applyIsPass" to me.withdrawApplied, "applyIsIn" to me.withdrawApplied)
    }
    // A non-master's application to withdraw; the stand-in has no reviewer, so it passes as it is made.
    on("backstage/withdraw/apply") { r -> r.me.withdrawApplied = true; emptyMap<String, Any>() }
    on("asset/bind/card") { r ->
        val me = r.me
        if (r.str("code").isEmpty() || s.smsCodes[me.phone] != r.str("code")) throw ApiError(10001, "验证码错误")
        me.cards.add(mapOf("id" to s.id(), "uid" to me.uid, "bankName" to r.str("bankName"), "card" to r.str("card"), "openBank" to r.str("openBank"),
            "mobile" to me.phone, "updateTime" to System.currentTimeMillis().toString()))
        emptyMap<String, Any>()
    }
    on("asset/bind/card/list") { r -> mapOf("list" to r.me.cards.reversed()) }
    on("asset/bind/card/del") { r ->
        val ids = r.strings("ids").toSet()
        r.me.cards.removeAll { it["id"] in ids }
        mapOf("ret" to true)
    }
    on("asset/withdraw/apply") { r ->
        val me = r.me
        val amount = r.int("amount")
        val card = me.cards.firstOrNull { it["id"] == r.str("id") } ?: throw ApiError(0, "请选择银行卡")
        if (amount < 100) throw ApiError(0, "提现的金额不能小于100")
        if (amount > quota(me)) throw ApiError(0, "超出当月提现额度")
        if (me.integral < amount.toLong() * POINTS_PER_YUAN) throw ApiError(0, "积分不足")
        s.earn(me, 0, -amount.toLong() * POINTS_PER_YUAN, "withdraw", "提现到${card["bankName"]}")
        s.withdrawals.add(mapOf("uid" to me.uid, "amount" to amount, "cardId" to card["id"], "ts" to System.currentTimeMillis()))
        s.notify(me.uid, "提现申请已提交", "您申请提现${amount}元到${card["bankName"]}，请留意到账，如有疑问请联系在线客服。")
        emptyMap<String, Any>()
    }
}
