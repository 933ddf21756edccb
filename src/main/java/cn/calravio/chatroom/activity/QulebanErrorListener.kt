/*
 * Forwards a game error message to the activity on the container's UI thread, dropping it if the
 * game was switched after this listener was built.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout

internal class QulebanErrorListener(
    private val container: FrameLayout,
    private val generation: Long,
    private val activity: GameRoomActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        container.post {
            if (generation == activity.gameSwitchGeneration) {
                activity.showQulebanGameError(message)
            }
        }
    }
}
