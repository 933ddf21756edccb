/*
 * Callbacks a message adapter raises for item clicks and long clicks, reporting, joining a room,
 * recharging and relation actions. Both order-invitation methods have empty default bodies, so
 * only implementers that handle invitations need to override them.
 */
package com.bralazo.chat.listenter

import android.view.View

import com.bralazo.chat.data.OrderInvitationAction
import com.bralazo.chat.data.OrderInvitationPayload
import com.solvimex.im.nim.message.IMKitMessage

interface IMsgAdapterOnItemClickListeenr {
    fun onItemClick(position: Int, msg: IMKitMessage)
    fun onItemLongClick(view: View, msg: String?)
    fun toReport()
    fun joinRoom(roomId: String?,sendTips:Boolean)
    fun goReacharge(sendTips: Boolean)
    fun onItemRelastionClick(action: String?, qinYouId: String?,messageId:String?)

    fun onOrderInvitationClick(payload: OrderInvitationPayload, orderNow: Boolean) {}

    fun onOrderInvitationAction(payload: OrderInvitationPayload, action: OrderInvitationAction) {}
}
