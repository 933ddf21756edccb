package cn.calravio.chatroom.activity

/**
 * Does nothing; a single object is reused for each call.
 */
internal object SetUpClick7Noop3 : () -> Unit {
    override fun invoke() {}
}
