/*
 * Lists the actions an order-invitation card can trigger; the handler does nothing for PLACE_ORDER
 * and NONE.
 */
package com.bralazo.chat.data

enum class OrderInvitationAction {
    PLACE_ORDER,
    COMPLETE_BY_BUDDY,
    COMPLETE_BY_CONSUMER,
    REVIEW,
    REORDER,
    OPEN_ACCEPT_RECORD,
    OPEN_DETAIL,
    OPEN_BUY_DETAIL,

    NONE
}
