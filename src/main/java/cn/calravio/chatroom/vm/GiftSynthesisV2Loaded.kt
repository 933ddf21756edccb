/*
 * Stores the loaded synthesis index, which may be null, in getGiftSynthesisV2.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisIndexV2

internal fun ChatViewModelAuction.onGiftSynthesisV2Loaded(synthesisIndex: SynthesisIndexV2?) {
    getGiftSynthesisV2.value = synthesisIndex
}
