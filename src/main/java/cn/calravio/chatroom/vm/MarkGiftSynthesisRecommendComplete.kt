/*
 * Signals recommend completion by assigning a fresh, data-less Any to
 * getGiftSynthesisRecommendComplete.value.
 */
package cn.calravio.chatroom.vm

suspend fun ChatViewModelAuction.markGiftSynthesisRecommendComplete() {
        getGiftSynthesisRecommendComplete.value = Any()
    }
