/*
 * Makes firstRelativeLayout visible, and does nothing when the binding or that view is null.
 */
package cn.calravio.chatroom.activity

import android.view.View

internal class ChuJiaDialogReveal(private val activity: AuctionRoomActivity) {
    suspend fun reveal() { activity.binding?.firstRelativeLayout?.visibility = View.VISIBLE }
}
