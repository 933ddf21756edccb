/*
 * Signals synthesis completion by assigning a brand-new object to synthesisV2Complete on each
 * call.
 */
package cn.calravio.chatroom.vm

fun ChatViewModelAuction.synthesisV2Complete() {
    synthesisV2Complete.value = Any()
}
