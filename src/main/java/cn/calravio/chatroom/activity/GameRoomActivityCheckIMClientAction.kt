/*
 * A no-op callback: calling invoke runs invokeSuspend, which does nothing.
 */
package cn.calravio.chatroom.activity

internal object GameRoomActivityCheckIMClientAction : Function0<Unit> {
    fun invokeSuspend() {
        // Nothing to do.
    }

    override fun invoke() {
        invokeSuspend()
    }

}
