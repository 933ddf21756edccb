/*
 * Shows a centered join-failed toast on the UI thread, but only while the generation captured at
 * construction still matches the activity's current one.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout
import cn.calravio.common.utils.ToastUtils

internal class QulebanJoinFailedToast(
    private val container: FrameLayout,
    private val generation: Long,
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        container.post {
            if (generation == activity.gameSwitchGeneration) {
                ToastUtils.showCenter("加入游戏失败")
            }
        }
    }
}
