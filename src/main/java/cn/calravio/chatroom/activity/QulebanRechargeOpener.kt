/*
 * Opens the recharge page on the UI thread when the current game generation requests it, setting
 * qulebanRechargeOpened before navigating.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout
import cn.calravio.common.utils.PageJumpUtils

internal class QulebanRechargeOpener(
    private val container: FrameLayout,
    private val generation: Long,
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        container.post {
            if (generation != activity.gameSwitchGeneration) return@post
            activity.qulebanRechargeOpened = true
            PageJumpUtils.goRechargePay()
        }
    }
}
