/*
 * Infers soft keyboard visibility from how much of the window is covered and reacts only to
 * changes in it.
 */
package cn.calravio.chatroom.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyboardListener(
    private val rootView: View,
    private val activity: GameRoomActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Stays null until the first layout, so the first check always counts as a change.
     */
    private var wasKeyboardVisible: Boolean? = null

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.rootView.height
        val keypadHeight = screenHeight - r.bottom
        // The keyboard counts as shown when it covers more than 15% of the screen: with height
        // 2000 and visible bottom 1200, 800 > 300, so it is shown; with bottom 1900, 100 means
        // hidden.
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

        val previousVisible = wasKeyboardVisible
        if (isKeyboardVisible == previousVisible) return
        wasKeyboardVisible = isKeyboardVisible

        if (isKeyboardVisible) {
            activity.clearScreenController?.restoreImmediately()
            activity.binding?.radiusLayout?.visibility = View.GONE
            activity.binding?.btnFind?.visibility = View.GONE
            activity.syncMessageExpandVisibility()
        } else if (previousVisible == true) {
            activity.restoreMessageListConstraints()
        }
    }
}
