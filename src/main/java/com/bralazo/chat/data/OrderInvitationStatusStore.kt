/*
 * Tracks order-invitation state per signed-in account, keyed by the trimmed uid, or "anonymous"
 * when it is blank. Paid order ids are kept in a lazily loaded set per account and persisted to
 * MMKV as one separator-joined string. Order snapshots live only in memory, in an access-ordered
 * map capped at MAX_CACHED_ORDERS. Local status changes made through updateStatus are recorded as
 * transitions, so that for LOCAL_TRANSITION_GRACE_MS, updateOrders drops server snapshots that
 * still show a status the order has left locally. All shared maps are read and written under the
 * single lock.
 */
package com.bralazo.chat.data

import android.os.SystemClock
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import java.util.LinkedHashMap

/**
 * 订单邀约状态存储。
 *
 * 按账号记录已付款的订单 id（持久化到 MMKV），
 * 并在内存中缓存每个订单最近的 OrderInvitationOrderInfo 快照。
 */
object OrderInvitationStatusStore {

    private const val KEY_PREFIX = "order_invitation_paid_ids_"
    private const val SEPARATOR = "|"

    /** 单个 orderId 在本地主动改状态后的保护窗口，防止旧轮询结果立刻覆盖。 */
    private const val LOCAL_TRANSITION_GRACE_MS = 60_000L

    /**
     * Records the status set locally and every status it replaced during a run of local changes.
     * For example, 2→3 then 3→4 gives expected 4 and stale {2,3}, with the clock restarted at the
     * second change.
     */
    data class LocalOrderTransition(
        val expectedStatus: Int,
        val staleStatuses: Set<Int>,
        val startedAtMs: Long,
    ) {
        fun advance(oldStatus: Int, nextStatus: Int, nowMs: Long): LocalOrderTransition =
            LocalOrderTransition(
                expectedStatus = nextStatus,
                staleStatuses = staleStatuses + oldStatus,
                startedAtMs = nowMs,
            )

        /**
         * A server status counts as stale only if it differs from the expected status, is one of
         * the replaced statuses, and arrives within the grace window. A negative elapsed time is
         * never stale.
         */
        fun isStale(serverStatus: Int, nowMs: Long, graceMs: Long): Boolean =
            serverStatus != expectedStatus &&
                serverStatus in staleStatuses &&
                nowMs - startedAtMs in 0 until graceMs
    }

    private val lock = Any()
    private val cache = mutableMapOf<String, MutableSet<String>>()
    private val ordersByAccount = mutableMapOf<String, LinkedHashMap<String, OrderInvitationOrderInfo>>()
    private val transitionsByAccount = mutableMapOf<String, MutableMap<String, LocalOrderTransition>>()

    private fun accountKey(): String =
        UserUtils.getUserInfo().uid.trim().ifEmpty { "anonymous" }

    private fun idsForCurrentAccount(): MutableSet<String> {
        val account = accountKey()
        return cache.getOrPut(account) {
            // A missing key reads as the empty string, and blank pieces are dropped, so "a| b||c"
            // loads as {a, b, c}.
            MmkvHelper.getString(storageKey(account), "")
                .orEmpty()
                .split(SEPARATOR)
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toMutableSet()
        }
    }

    private fun storageKey(account: String = accountKey()): String =
        KEY_PREFIX + account

    fun isPaid(orderId: String?): Boolean {
        val id = orderId?.trim().orEmpty()
        if (id.isEmpty()) return false
        synchronized(lock) {
            return id in idsForCurrentAccount()
        }
    }

    fun markPaid(orderId: String?) {
        val id = orderId?.trim().orEmpty()
        if (id.isEmpty()) return
        synchronized(lock) {
            val set = idsForCurrentAccount()
            val added = set.add(id)
            if (added) {
                // The whole set is rewritten, and only when the id was new.
                MmkvHelper.put(storageKey(), set.joinToString(SEPARATOR))
            }
        }
    }

    /** 是否需要向服务端刷新订单状态。 */
    fun needsRefresh(orderId: String?): Boolean {
        return shouldRefreshOrderSnapshot(order(orderId))
    }

    fun order(orderId: String?): OrderInvitationOrderInfo? {
        val id = orderId?.trim().orEmpty()
        if (id.isEmpty()) return null
        return synchronized(lock) {
            // Because the map is access-ordered, this lookup also moves the order to the
            // most-recently-used end.
            ordersByAccount[accountKey()]?.get(id)
        }
    }

    /** 在本地主动更新单个订单的状态。 */
    fun updateStatus(payload: OrderInvitationPayload, status: Int) {
        val orderId = payload.inviteId?.trim().orEmpty()
        if (orderId.isEmpty()) return
        synchronized(lock) {
            val account = accountKey()
            val cache = ordersByAccount.getOrPut(account) { newOrderCache() }
            // Without a cached snapshot or one in the payload there is nothing to update, and no
            // transition is recorded.
            val existing = cache[orderId] ?: payload.ordersInfo ?: return
            val transitions = transitionsByAccount.getOrPut(account) { mutableMapOf() }
            val now = SystemClock.elapsedRealtime()
            val transition = transitions[orderId]
                ?.advance(existing.status, status, now)
                ?: LocalOrderTransition(
                    expectedStatus = status,
                    staleStatuses = setOf(existing.status),
                    startedAtMs = now,
                )
            transitions[orderId] = transition
            cache[orderId] = existing.copy(status = status)
            // keys.first() is the least recently accessed order, and its transition is dropped
            // along with it.
            while (cache.size > MAX_CACHED_ORDERS) {
                val oldest = cache.keys.first()
                cache.remove(oldest)
                transitions.remove(oldest)
            }
            // status>=4 视为已付款
            if (status >= 4) {
                // This is called while holding lock. JVM monitors are reentrant, so the nested
                // synchronized in markPaid does not block.
                markPaid(orderId)
            }
        }
    }

    /** 批量更新服务端订单快照，并同步「已付款」状态。 */
    fun updateOrders(orders: Map<String, OrderInvitationOrderInfo?>) {
        synchronized(lock) {
            val account = accountKey()
            val cache = ordersByAccount.getOrPut(account) { newOrderCache() }
            // This may be null when the account has no local transitions, in which case no
            // snapshot is treated as stale.
            val transitions = transitionsByAccount[account]
            val now = SystemClock.elapsedRealtime()
            val paidIds = idsForCurrentAccount()
            var paidChanged = false
            orders.forEach { (orderId, snapshot) ->
                if (snapshot == null || orderId.isBlank()) return@forEach
                // 只接受状态在 1..13 范围内的快照
                if (snapshot.status !in 1..13) return@forEach
                val existing = cache[orderId]
                // 由 shouldApplyOrderSnapshot 判断新快照能否覆盖已有缓存
                if (!shouldApplyOrderSnapshot(existing, snapshot)) return@forEach
                val transition = transitions?.get(orderId)
                if (transition?.isStale(snapshot.status, now, LOCAL_TRANSITION_GRACE_MS) == true) {
                    return@forEach
                }
                // An accepted server snapshot ends the local transition, so later snapshots are
                // judged by shouldApplyOrderSnapshot alone.
                transitions?.remove(orderId)
                cache[orderId] = snapshot
                if (snapshot.status >= 4 && paidIds.add(orderId)) {
                    paidChanged = true
                }
            }
            while (cache.size > MAX_CACHED_ORDERS) {
                val oldest = cache.keys.first()
                cache.remove(oldest)
                transitions?.remove(oldest)
            }
            if (paidChanged) {
                // Paid ids are persisted once after the loop, and only if at least one new id was
                // added.
                MmkvHelper.put(storageKey(account), paidIds.joinToString(SEPARATOR))
            }
        }
    }

    // ===== 内部 =====

    /** 内存缓存上限，防止长期使用后无限增长。 */
    private const val MAX_CACHED_ORDERS = 200

    /** 按访问顺序排列的订单缓存，最久未访问的排在最前。 */
    private fun newOrderCache(): LinkedHashMap<String, OrderInvitationOrderInfo> =
        LinkedHashMap(16, 0.75f, true)
}
