/*
 * Restores the text input layout, deselects the emoji button and shows linearThird, then moves the
 * input panel views by that section's height and closes keyboard and panel together.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.utils.setInputPanelTranslation
import cn.calravio.common.extension.setNavigationBarBackground
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil
import com.solvimex.im.framework.imbase.widget.visible

class DistributionOrdersRoomActivityHideInputPanelAction(
  private val activity: DistributionOrdersRoomActivity
) : Function0<Unit> {
  override fun invoke() {
    activity.showInputLayout()
    activity.binding?.chatInputBinding?.btnEmoji?.isSelected = false
    activity.binding?.linearThird?.visible()
    // Posted so the newly visible linearThird has been laid out and reports its real height.
    activity.binding?.linearThird?.post {
      activity.window.setNavigationBarBackground(-1)
      // The height is negated before use; for example, 240 px becomes -240f, and a missing view
      // gives 0f.
      val hideHeight = activity.binding?.linearThird?.height?.toFloat()?.unaryMinus() ?: 0f
      setInputPanelTranslation(
        hideHeight,
        activity.binding?.panelLinear,
        activity.binding?.recyclerThird,
        activity.binding?.textTwelfth
      )
      KPSwitchConflictUtil.hidePanelAndKeyboard(activity.binding?.panelRelative)
    }
  }
}
