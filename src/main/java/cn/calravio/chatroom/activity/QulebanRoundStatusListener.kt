/*
 * Applies a round start or end on the UI thread for the current generation: it sets isGameIng,
 * marks each seated player as playing or clears the mark, then traces the result.
 */
package cn.calravio.chatroom.activity

import android.widget.FrameLayout

internal class QulebanRoundStatusListener(
    private val container: FrameLayout,
    private val generation: Long,
    private val activity: GameRoomActivity
) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        container.post {
            if (generation != activity.gameSwitchGeneration) return@post
            activity.isGameIng = running
            // toList copies the seated players first, so the loop is unaffected if
            // changeGameStatus alters that collection.
            activity.qulebanSeatedPlayers.toList().forEach { uid ->
                activity.changeGameStatus(uid, if (running) "isPlaying" else "")
            }
            activity.qulebanSession?.traceEvent(
                "APP roundStatus running=$running seatedPlayers=${activity.qulebanSeatedPlayers.size}"
            )
        }
    }
}
