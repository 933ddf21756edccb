/*
 * Moves the password red packet entry so it sits 4dp below the anchor view inside the encounter
 * view, using a top margin from the parent's top. It reads the views' laid-out positions, so it
 * has to run after a layout pass.
 */
package cn.calravio.chatroom.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.chatroom.databinding.ModuleChatroomActivityChatroomBinding
import cn.calravio.chatroom.encounte.EncounterVoiceMemberView
import com.blankj.utilcode.util.SizeUtils

class EncounterEntryPositioner(
    private val anchor: View,
    private val roomBinding: ModuleChatroomActivityChatroomBinding,
    private val encounterView: EncounterVoiceMemberView
) : Runnable {
    override fun run() {
        // The sum gives the anchor's bottom in the room's coordinates. For example, 100 + 50 + 80
        // + 12 (4dp at 3x density) - 40 padding = 202px.
        val targetTop = roomBinding.maiWeiListLayout.top +
            encounterView.top +
            anchor.bottom +
            SizeUtils.dp2px(4f) -
            roomBinding.roomContainer.paddingTop
        val layoutParams = roomBinding.passwordRedPacketEntry.layoutParams as ConstraintLayout.LayoutParams
        // Clearing any earlier top-to-bottom constraint leaves the parent-top constraint and the
        // margin as the only things that set the position.
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // A negative result is clamped to 0.
        layoutParams.topMargin = targetTop.coerceAtLeast(0)
        roomBinding.passwordRedPacketEntry.layoutParams = layoutParams
    }
}
