package cn.calravio.chatroom.activity

/**
 * Stateless callback for the recharge prompt; one shared instance serves every caller.
 */
private object ShowRechargeNoOp : () -> Unit {
    override fun invoke() = Unit
}
