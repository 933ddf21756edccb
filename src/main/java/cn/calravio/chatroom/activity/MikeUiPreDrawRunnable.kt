/*
 * When run, calls adjustMaiWeiContainerHeight on the given ChatRoomActivity.
 */
package cn.calravio.chatroom.activity

import android.view.View

class MikeUiPreDrawRunnable(
    private val mikeUiView: View,
    private val room: ChatRoomActivity,
) : Runnable {
    override fun run() {
        room.adjustMaiWeiContainerHeight()
    }
}
