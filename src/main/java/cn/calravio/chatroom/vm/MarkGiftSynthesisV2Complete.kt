/*
 * Signals V2 completion by assigning a new, data-less Any to getGiftSynthesisV2Complete.value.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.markGiftSynthesisV2Complete() {
        getGiftSynthesisV2Complete.value = Any()
    }
