/*
 * Wraps an order invitation sent as JSON chat content. The companion parsers turn a content string
 * into either a whole payload or just its order info, and give null when parsing fails or ids are
 * missing. Derived getters read skill and price data through ordersInfo and its commodity. The
 * with-methods return merged copies, and toContent re-serializes them.
 */
package com.bralazo.chat.data

import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import com.google.gson.Gson
import java.io.Serializable

data class OrderInvitationPayload(
    val ordersInfo: OrderInvitationOrderInfo? = null,
    val content: String? = null,
    val inviterAvatar: String? = null,
    val inviterNickname: String? = null,
    val inviterGender: Int? = null
) : Serializable {
    companion object {
        const val MIN_COUNT = 1
        const val MAX_COUNT = 10
        const val COMPLETED_STATUS = 5

        private val GSON = Gson()

        fun fromContent(content: String?): OrderInvitationPayload? {
            // Any Gson exception or null result gives null. A parsed payload is kept only when
            // both the order id and the commodity id are non-blank.
            val payload = runCatching { GSON.fromJson(content, OrderInvitationPayload::class.java) }.getOrNull() ?: return null
            return payload.takeIf { !it.inviteId.isNullOrBlank() && !it.skillId.isNullOrBlank() }
        }

        /**
         * Unlike fromContent, only a non-blank order id is required, so order info without a
         * commodity still comes back.
         */
        fun snapshotFromContent(content: String?): OrderInvitationOrderInfo? {
            return runCatching { GSON.fromJson(content, OrderInvitationPayload::class.java) }
                .getOrNull()
                ?.ordersInfo
                ?.takeIf { !it.id.isNullOrBlank() }
        }
    }

    val inviteId: String?
        get() = ordersInfo?.id

    val skillId: String?
        get() = ordersInfo?.commodity?.id

    val skillName: String?
        get() = ordersInfo?.commodity?.name

    val skillIcon: String?
        get() = ordersInfo?.commodity?.logo?.takeIf { it.isNotBlank() } ?: ordersInfo?.commodity?.cover

    val unitPrice: Long
        get() = (ordersInfo?.commodity?.price ?: 0).toLong().coerceAtLeast(0L)

    /**
     * Example: count 0 becomes 1, count 15 becomes 10, and a missing order gives 1.
     */
    fun safeCount(): Int = (ordersInfo?.count ?: MIN_COUNT).coerceIn(MIN_COUNT, MAX_COUNT)

    /**
     * Returns the first positive value among amount and amountWithoutCoupon. If neither is
     * positive, it multiplies the unit price by the clamped count, e.g. price 30 and count 3 give
     * 90.
     */
    fun displayTotalPrice(): Long {
        val orderAmount = ordersInfo?.amount ?: 0L
        if (orderAmount > 0L) return orderAmount
        val amountWithoutCoupon = ordersInfo?.amountWithoutCoupon ?: 0L
        if (amountWithoutCoupon > 0L) return amountWithoutCoupon
        return unitPrice * safeCount()
    }

    fun displayUnitPrice(): String {
        // Normalizes the price unit so it is always prefixed with the currency name
        val unit = (ordersInfo?.commodity?.priceUnit ?: "").trim().ifBlank { "钻石/局" }
        // Examples: a blank unit gives 钻石/局, /小时 becomes 钻石/小时, and 局 becomes 钻石/局.
        val normalizedUnit = when {
            unit.startsWith("钻石") -> unit
            unit.startsWith("/") -> "钻石$unit"
            unit.contains("钻石") -> unit
            else -> "钻石/$unit"
        }
        return "${unitPrice}${normalizedUnit}"
    }

    fun isCompletedFor(accountUid: String): Boolean {
        val info = ordersInfo ?: return false
        // A blank accountUid never matches, even when the order uid is blank too.
        return info.status == COMPLETED_STATUS &&
            accountUid.isNotBlank() &&
            info.uid == accountUid
    }

    fun toContent(): String = GSON.toJson(this)

    fun withInviter(user: UserInfo?): OrderInvitationPayload {
        // Each inviter field changes only when the user supplies a non-null value, so a null user
        // leaves all three as they are.
        return copy(
            inviterAvatar = user?.avatar ?: inviterAvatar,
            inviterNickname = user?.name ?: inviterNickname,
            inviterGender = user?.sex ?: inviterGender
        )
    }

    fun withOrderSnapshot(snapshot: OrderInvitationOrderInfo): OrderInvitationPayload {
        // Missing or non-positive snapshot values fall back to the current order's values
        val currentOrder = ordersInfo
        // status, createTime, payTime, completedTime and source always come from the snapshot.
        // Example: a snapshot count of 0 with a current count of 3 keeps 3.
        val mergedOrder = snapshot.copy(
            id = snapshot.id ?: currentOrder?.id,
            uid = snapshot.uid ?: currentOrder?.uid,
            count = snapshot.count.takeIf { it > 0 } ?: currentOrder?.count ?: MIN_COUNT,
            amount = snapshot.amount.takeIf { it > 0L } ?: currentOrder?.amount ?: 0L,
            amountWithoutCoupon = snapshot.amountWithoutCoupon.takeIf { it > 0L }
                ?: currentOrder?.amountWithoutCoupon
                ?: 0L,
            updateTime = snapshot.updateTime.takeIf { it > 0L } ?: currentOrder?.updateTime ?: 0L,
            commodity = snapshot.commodity ?: currentOrder?.commodity
        )

        return copy(ordersInfo = mergedOrder)
    }
}
