/*
 * One-shot pre-draw listener: it unregisters itself, then replies to the game handle with the
 * activity's view info and lets the frame draw.
 */
package cn.calravio.chatroom.activity

import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import tech.renlefen.gip.core.ISudFSMStateHandle

class GameViewPreDrawListener(
    private val roomContainer: ConstraintLayout,
    private val activity: GameRoomActivity,
    private val handle: ISudFSMStateHandle
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Calling a dead ViewTreeObserver throws, so removal happens only while it is alive.
        if (roomContainer.viewTreeObserver.isAlive) {
            roomContainer.viewTreeObserver.removeOnPreDrawListener(this)
        }
        activity.replySudGameViewInfo(handle)
        return true
    }
}
