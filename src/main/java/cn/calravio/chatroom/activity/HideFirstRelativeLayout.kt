/*
 * Removes the activity's first relative layout from the layout; does nothing while binding is
 * null.
 */
package cn.calravio.chatroom.activity

import android.view.View

internal fun AuctionRoomActivity.hideFirstRelativeLayout() {
    binding?.firstRelativeLayout?.visibility = View.GONE
}
