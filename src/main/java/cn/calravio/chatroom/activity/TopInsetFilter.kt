/*
 * Vertical overlap test against the game area's top and bottom on screen.
 */
package cn.calravio.chatroom.activity

import android.graphics.Rect

/** 筛选与游戏区纵向重叠的区域。 */
internal class TopInsetFilter(
    private val gameTopOnScreen: Int,
    private val gameBottomOnScreen: Int
) : (Rect) -> Boolean {
    /**
     * Strict comparisons exclude mere edge contact: with the game at 100..500, a rect at 500..600
     * fails.
     */
    override fun invoke(rect: Rect): Boolean =
        rect.bottom > gameTopOnScreen && rect.top < gameBottomOnScreen
}
