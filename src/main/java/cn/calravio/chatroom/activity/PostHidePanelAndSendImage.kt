/*
 * Callback that requests an image send; the panel and keyboard hide is posted to the view, so it
 * runs afterward.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

class PostHidePanelAndSendImage(val view: View, val activity: DistributionOrdersRoomActivityV2): ()-> Unit {
    override fun invoke() {
        view.post { KPSwitchConflictUtil.hidePanelAndKeyboard(activity.binding?.panelLayout) }
        activity.requestSendImage()
    }
}
