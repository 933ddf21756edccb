/*
 * Relays player state events from the game to handleQulebanPlayerState, posting one runnable per
 * event, so handling follows the order of the container's message queue.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout
import com.torsalix.quleban.QulebanPlayerStateEvent

/** 统一通过容器切回主线程，并用世代丢弃过期的异步结果。 */
internal class QulebanPlayerStateListener(
    private val container: FrameLayout,
    private val generation: Long,
    private val activity: GameRoomActivity
) : (QulebanPlayerStateEvent) -> Unit {
    override fun invoke(event: QulebanPlayerStateEvent) {
        container.post {
            if (generation == activity.gameSwitchGeneration) {
                activity.handleQulebanPlayerState(event)
            }
        }
    }
}
