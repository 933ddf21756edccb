package cn.calravio.chatroom.adapter

/**
 * Display mode for a mic seat, as resolved by [V2MicDisplayPolicy].
 */
enum class V2MicDisplayMode {
    /** No mic number to display. */
    NONE,

    /** The mic number is shown. */
    NUMBER,

    /** The seat is auditioning. */
    AUDITION,

    /** The seat has an active order action. */
    ORDER_ACTION,
}
