/*
 * Wraps a no-argument action as a FrameLayout click handler and ignores the clicked view.
 */
package cn.calravio.chatroom.dialog

import android.widget.FrameLayout

internal class LevelBadgeItemClick(
    private val onClick: () -> Unit
) : (FrameLayout) -> Unit {
    override fun invoke(frameLayout: FrameLayout) = onClick()
}
