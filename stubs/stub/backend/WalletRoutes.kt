// Stand-in for the app's HTTP backend (see BackendServer): gifts, diamonds and recharge orders.
package stub.backend

import com.google.gson.GsonBuilder

/** The gift shop: id, name, price in diamonds. */
private val GIFTS = listOf(Triple("1", "棒棒糖", 1L), Triple("2", "玫瑰", 10L), Triple("3", "爱心", 52L), Triple("4", "跑车", 520L))

/** The recharge products: id, price in yuan, diamonds. */
private val PRODUCTS = listOf(Triple("1", 6, 60), Triple("2", 30, 300), Triple("3", 98, 980), Triple("4", 298, 2980))

private fun giftJson(g: Triple<String, String, Long>, sort: Int) = mapOf(
    "id" to g.first, "giftId" to g.first, "name" to g.second, "diamonds" to g.third, "category" to "normal", "type" to "normal",
    "sort" to sort, "status" to 1, "coverUrl" to "", "previewUrl" to "", "animationUrl" to "", "animationType" to "", "tag" to "",
    "desc" to "", "isHit" to 0, "isCombine" to 0, "wealthLevel" to 0, "charmLevel" to 0, "duration" to 0,
)

internal fun BackendServer.walletRoutes() {
    val s = store
    fun asset(me: User) = mapOf("diamonds" to me.diamonds, "integral" to me.integral, "bindingDiamonds" to 0)

    on("gift/list") { r -> mapOf("list" to GIFTS.mapIndexed { i, g -> giftJson(g, i) }, "totalDiamonds" to r.me.diamonds.toString()) }
    on("asset/info") { r -> asset(r.me) }
    // A gift sent takes its price, times the count and the receivers, from the sender's diamonds.
    on("gift/brush") { r ->
        val me = r.me
        val gift = GIFTS.firstOrNull { it.first == r.str("giftId") } ?: throw ApiError(0, "礼物不存在")
        val num = r.int("num", 1)
        val tos = r.strings("tos").map { s.user(it) }
        if (tos.isEmpty() || num <= 0) throw ApiError(0, "请选择收礼人")
        if (r.str("giftSource") == "backpack") throw ApiError(0, "背包礼物数量不足")
        val cost = gift.third * num * tos.size
        if (me.diamonds < cost) throw ApiError(-100003, "钻石不足，请先充值")
        me.diamonds -= cost
        val room = s.rooms[r.str("roomId")]
        tos.forEach { to ->
            to.received.merge(gift.first, num, Int::plus)
            room?.gifts?.add(mapOf("uid" to me.uid, "name" to me.name, "avatar" to me.avatar, "giftId" to gift.first, "giftName" to gift.second,
                "coverUrl" to "", "num" to num, "to" to to.uid, "toName" to to.name, "updateTime" to System.currentTimeMillis()))
        }
        mapOf("diamonds" to me.diamonds.toString(), "bindingDiamonds" to 0)
    }
    on("room/gift/record") { r ->
        mapOf("list" to if (r.str("pageToken").isEmpty()) s.room(r.str("roomId")).gifts.reversed() else emptyList(), "pageToken" to "")
    }
    on("gift/wall/user") { r ->
        val u = s.user(r.str("uid").ifEmpty { r.me.uid })
        mapOf("list" to GIFTS.map { mapOf("giftId" to it.first, "giftName" to it.second, "coverUrl" to "", "num" to (u.received[it.first] ?: 0)) },
            "total" to GIFTS.size, "light" to u.received.size)
    }

    // Recharge: an order is made for the product and stays unpaid until a payment is confirmed, which never comes here.
    on("payment/products") { mapOf("list" to PRODUCTS.map { mapOf("id" to it.first, "name" to "${it.third}钻石", "price" to it.second, "diamonds" to it.third, "tag" to "") }) }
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
        mapOf("hasPaid" to s.orders.values.any { it["uid"] == r.me.uid && it["paid"] == true }, "isSevenDay" to false,
            "firstPageSwitch" to false, "secondPageSwitch" to false, "gear" to emptyList<Any>())
    }
    on("payment/recharge/first", handler = firstRecharge)
    on("payment/recharge/first/v2", handler = firstRecharge)
}
