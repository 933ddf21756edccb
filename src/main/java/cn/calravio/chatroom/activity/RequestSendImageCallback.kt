package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

/** Hides panel and keyboard and requests an image to send. */
internal class RequestSendImageCallback(
    private val view: View,
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        // Hiding is posted, so requestSendImage runs first and panel and keyboard close
        // afterwards.
        view.post {
            KPSwitchConflictUtil.hidePanelAndKeyboard(
                activity.binding?.moreGroups
            )
        }
        activity.requestSendImage()
    }
}
