/*
 * Reopens the input layout, clears the emoji button selection and shows the third linear layout.
 * Hiding the switch panel is posted to that layout's queue, so it runs later, once the layout can
 * report its height.
 */
package cn.calravio.chatroom.activity

import android.graphics.Color
import cn.calravio.chatroom.utils.setInputPanelTranslation
import cn.calravio.common.extension.setNavigationBarBackground
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil
import com.solvimex.im.framework.imbase.widget.visible

internal class HideInputAction(private val activity: AuctionRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.showInputLayout()
        activity.binding?.chatInputBinding?.btnEmoji?.isSelected = false
        activity.binding?.thirdLinearLayout?.visible()
        activity.binding?.thirdLinearLayout?.post { activity.hideSwitchPanel() }
    }
}

private fun AuctionRoomActivity.hideSwitchPanel() {
    window.setNavigationBarBackground(Color.WHITE)
    // A null binding or layout gives height 0, so no shift; for example, a height of 120 gives
    // -120f.
    val translationY = (binding?.thirdLinearLayout?.height ?: 0) * -1f
    setInputPanelTranslation(
        translationY,
        binding?.switchPanelLayout,
        binding?.secondRecyclerView,
        binding?.ninthText
    )
    KPSwitchConflictUtil.hidePanelAndKeyboard(binding?.panelRelativeLayout)
}
