/*
 * Works out how an order-invitation card in chat should look from an order status and from whether
 * the viewer is the buddy side. forMessage picks one status and hands it to forStatus. It uses the
 * live order in OrderInvitationStatusStore first, then the store's paid flag, then the status
 * carried in the payload. forStatus maps that status and side to a title, a button label, an
 * action and a tone.
 */
package com.bralazo.chat.data

data class OrderInvitationCardState(
    val showCard: Boolean,
    val title: String,
    val buttonText: String,
    val action: OrderInvitationAction,
    val isOngoing: Boolean = false,
    val buttonTone: OrderInvitationButtonTone = OrderInvitationButtonTone.MUTED
) {
    /**
     * Only NONE disables the click, so OPEN_DETAIL cards are clickable even though they are drawn
     * MUTED.
     */
    val canClick: Boolean
        get() = action != OrderInvitationAction.NONE

    companion object {
        fun forMessage(payload: OrderInvitationPayload, isBuddy: Boolean): OrderInvitationCardState {
            val order = OrderInvitationStatusStore.order(payload.inviteId)
            val liveStatus = order?.status
            val livePaid = OrderInvitationStatusStore.isPaid(payload.inviteId)
            val status = when {
                // A stored status of 1 with the paid flag set becomes 4. Any other stored status
                // is used as is.
                liveStatus == 1 && livePaid -> 4
                liveStatus != null -> liveStatus
                // With no stored order, the paid flag alone still gives 4.
                livePaid -> 4
                else -> payload.ordersInfo?.status
                    ?.takeIf { it in 1..13 }
                    ?: 1
            }
            return forStatus(status = status, isBuddy = isBuddy)
        }

        fun forStatus(status: Int, isBuddy: Boolean): OrderInvitationCardState {
            // At status 1 the buddy sees no card at all: empty texts and the NONE action.
            if (status == 1 && isBuddy) {
                return OrderInvitationCardState(
                    showCard = false,
                    title = "",
                    buttonText = "",
                    action = OrderInvitationAction.NONE
                )
            }
            // The title only tells status 1 apart from every other status.
            val title = if (status == 1) {
                "亲，喜欢我就快给我下单吧"
            } else {
                "亲，我已下单"
            }
            // Buddy and consumer read separate tables. Unlisted statuses such as 9 or 13 end as
            // "已完成" with NONE.
            val (buttonText, action) = if (isBuddy) when (status) {
                2 -> "待接单" to OrderInvitationAction.NONE
                4 -> "完成" to OrderInvitationAction.COMPLETE_BY_BUDDY
                3 -> "已拒绝" to OrderInvitationAction.NONE
                5 -> "待确认" to OrderInvitationAction.NONE
                7 -> "准备处理退款" to OrderInvitationAction.OPEN_ACCEPT_RECORD
                8,
                10 -> "申诉中" to OrderInvitationAction.OPEN_DETAIL
                6 -> "已完成" to OrderInvitationAction.NONE
                else -> "已完成" to OrderInvitationAction.NONE
            } else when (status) {
                1 -> "立即下单" to OrderInvitationAction.PLACE_ORDER
                2,
                4 -> "进行中…" to OrderInvitationAction.NONE
                3 -> "已拒绝" to OrderInvitationAction.NONE
                5 -> "完成" to OrderInvitationAction.COMPLETE_BY_CONSUMER
                6 -> "评价" to OrderInvitationAction.REVIEW
                8,
                7,
                10 -> "等待处理退款" to OrderInvitationAction.OPEN_BUY_DETAIL
                12 -> "再来一单" to OrderInvitationAction.REORDER
                else -> "已完成" to OrderInvitationAction.NONE
            }
            // Only the consumer side at status 2 or 4 counts as ongoing.
            val isOngoing = !isBuddy &&
                (status == 2 ||
                    status == 4)
            // PROGRESS is checked first, so buddy status 5 gets PROGRESS despite its NONE action.
            // Buddy status 8 gives OPEN_DETAIL and so MUTED, while buddy status 7 gives
            // OPEN_ACCEPT_RECORD and so PRIMARY.
            val tone = when {
                isOngoing || (isBuddy && status == 5) ->
                    OrderInvitationButtonTone.PROGRESS
                action == OrderInvitationAction.NONE ||
                    action == OrderInvitationAction.OPEN_DETAIL -> OrderInvitationButtonTone.MUTED
                else -> OrderInvitationButtonTone.PRIMARY
            }
            return OrderInvitationCardState(
                showCard = true,
                title = title,
                buttonText = buttonText,
                action = action,
                isOngoing = isOngoing,
                buttonTone = tone
            )
        }
    }
}
