package cn.calravio.chatroom.adapter

/**
 * Policy for the display mode of a mic seat.
 */
object V2MicDisplayPolicy {

    /**
     * Returns true when the order string represents a real action
     * (not empty, and not "选择" at step 4).
     */
    fun isOrderAction(orderNums: String?, step: Int?): Boolean {
        // A null or empty order string never counts as an action.
        if (orderNums.isNullOrEmpty()) return false
        // "选择" at step 4 is not treated as an action
        if (step == 4 && orderNums == "选择") return false
        // Everything else with a non-empty string is a real action
        return true
    }

    /**
     * Resolve the display mode for a mic item.
     *
     * @param displayMicNumber  Mic number to display (null = NONE)
     * @param isAuditioning    Whether the seat is auditioning
     * @param orderNums        Order action text (null or empty = no active order)
     * @param step             Order step
     */
    fun resolve(
        displayMicNumber: Int?,
        isAuditioning: Boolean,
        orderNums: String?,
        step: Int?,
    ): V2MicDisplayMode {
        if (displayMicNumber == null) return V2MicDisplayMode.NONE
        // An order action outranks audition. A null mic number outranks both and always gives
        // NONE.
        if (isOrderAction(orderNums, step)) return V2MicDisplayMode.ORDER_ACTION
        if (isAuditioning) return V2MicDisplayMode.AUDITION
        return V2MicDisplayMode.NUMBER
    }
}
