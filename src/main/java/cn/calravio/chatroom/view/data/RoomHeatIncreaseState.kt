/*
 * Keeps the last reported heat total and adds up positive increases between reports until a caller
 * takes them. Callers feed totals through update and drain the sum with takePending, while reset
 * forgets the baseline so the next update only sets it.
 */
package cn.calravio.chatroom.view.data

import java.math.BigDecimal

/**
 * 热度增长差值的累计状态。
 */
class RoomHeatIncreaseState {
    private var pending: BigDecimal = BigDecimal.ZERO
    private var previousHeat: Long? = null

    /** 清空未消费的差值累计，不影响下一次增长判定所需的上一次热力 */
    fun clearPending() {
        pending = BigDecimal.ZERO
    }

    val hasPending: Boolean
        get() = pending.signum() > 0

    /** 清空上一次热度与差值累计 */
    fun reset() {
        previousHeat = null
        clearPending()
    }

    /** 取出当前累计差值并清零；无差值时返回 null */
    fun takePending(): BigDecimal? {
        val p = if (hasPending) pending else null
        if (p != null) {
            pending = BigDecimal.ZERO
        }
        return p
    }

    /** 收到新的累计热度。热度增长时累加增量；持平或回退时只更新基线 */
    fun update(heat: Long) {
        // Negative totals are ignored entirely and leave the baseline unchanged.
        if (heat < 0) return
        val previous = previousHeat
        previousHeat = heat
        // For example, updates 100, 130, 120 and 150 add 30, nothing, then 30, so 60 is pending.
        if (previous != null && heat > previous) {
            pending = pending.add(BigDecimal.valueOf(heat - previous))
        }
    }
}
