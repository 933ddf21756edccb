/*
 * Runnable that simply invokes the supplied action when run.
 */
package cn.calravio.chatroom.utils

import android.view.View

class PreDrawRunnable(
    private val view: View,
    private val action: () -> Unit,
) : Runnable {
    override fun run() = action()
}
