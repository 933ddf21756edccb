package com.bralazo.chat.data

/**
 * Names the styling tone of an order-invitation button, with three values.
 */
enum class OrderInvitationButtonTone {
    PRIMARY,

    PROGRESS,

    MUTED
}
