/*
 * Send-image action that closes keyboard and panel and starts the image send flow.
 */
package cn.calravio.chatroom.activity

import android.view.View
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

class DistributionOrdersRoomActivitySendImageAction(
  private val view: View,
  private val activity: DistributionOrdersRoomActivity
) : Function0<Unit> {
  override fun invoke() {
    // The hide is posted, so requestSendImage runs first and the hide follows later.
    view.post {
      KPSwitchConflictUtil.hidePanelAndKeyboard(activity.binding?.panelRelative)
    }
    activity.requestSendImage()
  }
}
