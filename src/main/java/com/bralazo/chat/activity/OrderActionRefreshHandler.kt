package com.bralazo.chat.activity

/**
 * Re-binds the already-rendered order cards without moving the list, then refreshes
 * the order invitation statuses.
 */
internal class OrderActionRefreshHandler(
    private val activity: ChatActivity,
) : () -> Unit {
    override fun invoke() {
        // Cards are rebound first, and the status refresh still runs when the binding is gone.
        refreshOrderCards()
        activity.refreshOrderInvitationStatuses(true)
    }

    private fun refreshOrderCards() {
        val recyclerView = activity.binding?.recyclerView ?: return
        activity.rebindOrderCardsPreservingScroll(recyclerView)
    }
}
