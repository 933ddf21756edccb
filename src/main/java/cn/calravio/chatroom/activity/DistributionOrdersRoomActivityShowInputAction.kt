/*
 * Opens the text input by running showInputLayout first. The keyboard request is posted on the
 * input field, so it runs on a later main-loop pass, after the layout is made visible.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

class DistributionOrdersRoomActivityShowInputAction(
  private val activity: DistributionOrdersRoomActivity
) : Function0<Unit> {
  override fun invoke() {
    activity.showInputLayout()
    activity.binding?.chatInputBinding?.inputMessage?.post {
      KPSwitchConflictUtil.showKeyboard(
        activity.binding?.panelRelative,
        activity.binding?.chatInputBinding?.inputMessage
      )
    }
  }
}
