package cn.calravio.chatroom.activity

private object CloseRoomNoOpOne : () -> Unit {
    /**
     * Has no effect; invoking it changes no state.
     */
    override fun invoke() {
    }
}
