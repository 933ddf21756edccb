package cn.calravio.chatroom.activity

// No-op callback.
internal object CheckIMClientCallback : () -> Unit {
    override fun invoke() {}
}
