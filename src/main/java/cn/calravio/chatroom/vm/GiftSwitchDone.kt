/*
 * A no-argument suspend callback whose invocation does nothing beyond returning Unit.
 */
package cn.calravio.chatroom.vm

internal class GiftSwitchDone : suspend () -> Unit {
    override suspend fun invoke() {
        return Unit
    }
}
