/*
 * Callback that passes every OrderInvitationPayload it receives straight to the activity's
 * showPlaceOrderConfirmation.
 */
package com.bralazo.chat.activity

import com.bralazo.chat.data.OrderInvitationPayload

private class ShowPlaceOrderConfirmation(
    private val activity: ChatActivity,
) : (OrderInvitationPayload) -> Unit {
    override fun invoke(it: OrderInvitationPayload) {
        activity.showPlaceOrderConfirmation(it)
    }
}
