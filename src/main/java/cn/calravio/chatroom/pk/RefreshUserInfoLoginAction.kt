/*
 * Callback that ignores its response and starts ChatVoiceManager's business login.
 */
package cn.calravio.chatroom.pk

internal object RefreshUserInfoLoginAction : (Any) -> Unit {
    override fun invoke(response: Any) {
        ChatVoiceManager.doBizLogin()
    }
}
