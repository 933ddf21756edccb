/*
 * Serializes an order-invitation-sent tip to and from JSON message content with one shared Gson
 * instance. Separately, it digs an order id out of arbitrary invitation JSON. Every parsing path
 * returns null instead of throwing.
 */
package com.bralazo.chat.data

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.Serializable

/**
 * 订单邀约已发送的提示消息体，以 JSON 形式序列化为消息内容。
 */
data class OrderInvitationSentTip(
    val version: Int = 1,
    /** 邀约 id（可选） */
    val inviteId: String? = null,
    /** 提示语，默认「订单邀请已经发送，等待对方下单」 */
    val content: String = "订单邀请已经发送，等待对方下单",
    /** 生成时间（可选） */
    val createdAt: Long = System.currentTimeMillis(),
) : Serializable {

    fun toContent(): String = GSON.toJson(this)

    companion object {
        private val GSON = Gson()

        // Any parse failure, including malformed or mismatched JSON, is caught and reported as
        // null.
        fun fromContent(content: String?): OrderInvitationSentTip? = try {
            GSON.fromJson(content, OrderInvitationSentTip::class.java)
        } catch (_: Throwable) {
            null
        }

        /**
         * 从本端已发送的订单邀约里抽取 orderId。
         * 先查平铺的 inviteId/orderId/oid/id，再查 ordersInfo/orderInfo/order 下的 id。
         */
        fun orderIdFromContent(content: String?): String? = try {
            val root = JsonParser().parse(content).asJsonObject
            // Flat keys are tried in this order and the first non-blank primitive wins, so
            // {"orderId":"","oid":123} yields "123".
            val fromRoot = listOf("inviteId", "orderId", "oid", "id")
                .firstNotNullOfOrNull { key ->
                    root.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
                }
            // This is only reached when no flat key matched. The nested objects are tried in
            // order, and their primitive id must be non-blank.
            fromRoot ?: listOf("ordersInfo", "orderInfo", "order")
                .firstNotNullOfOrNull { key ->
                    root.get(key)
                        ?.takeIf { it.isJsonObject }
                        ?.asJsonObject
                        ?.get("id")
                        ?.takeIf { it.isJsonPrimitive }
                        ?.asString
                        ?.takeIf { it.isNotBlank() }
                }
        } catch (_: Throwable) {
            null
        }

    }
}
