/*
 * Applies an order-invitation visibility result to the activity, but only while the account is
 * still current and the activity is neither finishing nor destroyed.
 */
package com.bralazo.chat.activity

internal class OrderInvitationVisibilityCallback(
    private val activity: ChatActivity
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (!activity.isActivityAccountCurrent() || activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.updateOrderInvitationVisibility(visible)
    }
}
