/*
 * Stores the loaded GiftSynthesisIndex in getGiftSynthesisIndex.value as is, with no
 * transformation.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftSynthesisIndex

suspend fun ChatViewModelAuction.onGiftSynthesisIndexLoaded(index: GiftSynthesisIndex) {
        getGiftSynthesisIndex.value = index
    }
