/*
 * Suspend callback with no arguments whose invoke does nothing.
 */
package cn.calravio.chatroom.vm

internal class GiftSynthesisIndexNoOp : suspend () -> Unit {

    override suspend fun invoke() {
    }

}
