package cn.calravio.chatroom.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

/**
 * Returns true for IME_ACTION_SEND, or for Enter with an unspecified action, even when send is
 * skipped. Any other input returns false.
 */
fun handleRoomChatSendAction(
    actionId: Int,
    event: KeyEvent?,
    send: () -> Unit
): Boolean {
    val imeAction = actionId == EditorInfo.IME_ACTION_SEND ||
        (
            actionId == EditorInfo.IME_ACTION_UNSPECIFIED &&
                (
                    event?.keyCode == KeyEvent.KEYCODE_ENTER ||
                        event?.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                    )
        )
    if (!imeAction) return false
    // Send once: for the editor action itself or the first key-down, not for key-up or repeats.
    if (event == null || (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0)) {
        send()
    }
    return true
}
