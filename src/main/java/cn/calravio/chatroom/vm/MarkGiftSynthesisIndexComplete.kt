/*
 * Signals index completion by assigning a newly created Any, which carries no data, to
 * getGiftSynthesisIndexComplete.value.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.markGiftSynthesisIndexComplete() {
        getGiftSynthesisIndexComplete.value = Any()
    }
