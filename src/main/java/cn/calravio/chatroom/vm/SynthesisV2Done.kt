/*
 * A suspending hook called after synthesis, and its body performs no work.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.synthesisV2Done() {
}
