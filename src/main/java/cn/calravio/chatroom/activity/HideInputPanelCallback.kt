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
        activity.binding?.chatInputLayout?.btnEmoji?.isSelected = false
        activity.binding?.llEmoji?.visible()
        // Posted so llEmoji has been laid out and reports its real height.
        activity.binding?.llEmoji?.post {
            EdgeToEdgeExt.setNavigationBarBackground(activity.window, Color.WHITE)
            // Views move up by that height, e.g. 120 px gives -120f; a null binding gives 0, no
            // shift.
            setInputPanelTranslation(
                -(activity.binding?.llEmoji?.height ?: 0).toFloat(),
                activity.binding?.switchPanelLayout,
                activity.binding?.messageList,
                activity.binding?.unreadMsg
            )
            // Panel and keyboard close only after the shift, in the same posted task.
            KPSwitchConflictUtil.hidePanelAndKeyboard(
                activity.binding?.moreGroups
            )
        }
    }
}
