package cn.calravio.chatroom.activity

import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

/** Shows the input layout and opens the keyboard on the message field. */
internal class ShowKeyboardCallback(
    private val activity: GameRoomActivity
) : () -> Unit {
    override fun invoke() {
        activity.setMessageListHeightFixed()
        activity.showInputLayout()
        // Posted, so the keyboard opens after showing the input layout has been handled; skipped
        // without a binding.
        activity.binding?.chatInputLayout?.inputMessage?.post {
            KPSwitchConflictUtil.showKeyboard(
                activity.binding?.moreGroups,
                activity.binding?.chatInputLayout?.inputMessage
            )
        }
    }
}
