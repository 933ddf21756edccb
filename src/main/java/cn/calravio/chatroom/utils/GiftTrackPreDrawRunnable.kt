/*
 * Runnable that calls playAction when run, and does nothing else.
 */
package cn.calravio.chatroom.utils

import android.view.View

// 在视图 pre-draw 时执行播放动作
internal class GiftTrackPreDrawRunnable(
    private val view: View,
    private val playAction: () -> Unit
) : Runnable {
    override fun run() {
        playAction()
    }
}
