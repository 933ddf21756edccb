/*
 * When the game asks about a uid, requests that user's info through the chat view model on the UI
 * thread, unless a game switch happened meanwhile.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout

internal class QulebanUserInfoListener(
    private val container: FrameLayout,
    private val generation: Long,
    private val activity: GameRoomActivity
) : (String) -> Unit {
    override fun invoke(uid: String) {
        container.post {
            if (generation == activity.gameSwitchGeneration) {
                activity.chatViewModel.getUserInfo(uid)
            }
        }
    }
}
