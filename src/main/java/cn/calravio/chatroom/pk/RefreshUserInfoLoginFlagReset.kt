/*
 * Callback that ignores its response and clears ChatVoiceManager's logging-in flag.
 */
package cn.calravio.chatroom.pk

internal object RefreshUserInfoLoginFlagReset : (Any) -> Unit {
    override fun invoke(response: Any) {
        ChatVoiceManager.isLoggingIn = false
    }
}
