/*
 * Suspend-callable handler taking no arguments; invoking it returns without any side effect.
 */
package cn.calravio.chatroom.vm

internal class RedPacketListFinish {
    suspend operator fun invoke() {

    }
}
