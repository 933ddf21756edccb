/*
 * Error handler for the invitation-status request. Only when its serial still matches the
 * activity's latest request does it clear the set of requested order ids, so an outdated failure
 * changes nothing.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException

internal class InvitationStatusRefreshCallback(
    private val serial: Int,
    private val activity: ChatActivity
) : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        if (serial != activity.invitationStatusRequestSerial) return
        activity.requestedInvitationOrderIds = emptySet()
    }
}
