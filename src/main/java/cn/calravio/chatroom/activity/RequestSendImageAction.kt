/*
 * Hides the panel and keyboard by posting to the view, but calls requestSendImage at once, so the
 * request starts before that hiding runs.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

internal class RequestSendImageAction(private val view: View, private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() {
        view.post {
            KPSwitchConflictUtil.hidePanelAndKeyboard(
                activity.binding?.panelRelativeLayout
            )
        }
        activity.requestSendImage()
    }
}
