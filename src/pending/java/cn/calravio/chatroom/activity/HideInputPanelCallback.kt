package cn.calravio.chatroom.activity

import android.graphics.Color
import cn.calravio.chatroom.utils.setInputPanelTranslation
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil
import com.solvimex.im.framework.imbase.widget.visible

/** Shows the find type layout, shifts the panel views above it and hides panel and keyboard. */
internal class HideInputPanelCallback(
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.showInputLayout()
        activity.binding?.chatInputLayout?.emojiToggleButton?.isSelected = false
        activity.binding?.findTypeLayout?.visible()
        // Posted so findTypeLayout has been laid out and reports its real height.
        activity.binding?.findTypeLayout?.post {
            EdgeToEdgeExt.setNavigationBarBackground(activity.window, Color.WHITE)
            // Views move up by that height, e.g. 120 px gives -120f; a null binding gives 0, no
            // shift.
            setInputPanelTranslation(
                -(activity.binding?.findTypeLayout?.height ?: 0).toFloat(),
                activity.binding?.kpSwitchPanelLayout,
                activity.binding?.micRecyclerView,
                activity.binding?.subtitleText
            )
            // Panel and keyboard close only after the shift, in the same posted task.
            KPSwitchConflictUtil.hidePanelAndKeyboard(
                activity.binding?.emojiPanelLayout
            )
        }
    }
}
