package cn.calravio.chatroom.activity

/**
 * Has no state, so one shared object serves every caller.
 */
internal object SetUpClick7Noop1 : () -> Unit {
    override fun invoke() {}
}
