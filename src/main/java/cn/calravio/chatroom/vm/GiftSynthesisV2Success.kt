/*
 * Publishes the synthesis index, which may be null, through the view model's getGiftSynthesisV2
 * value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisIndexV2

internal suspend fun ChatViewModel.onGiftSynthesisV2Success(synthesisIndex: SynthesisIndexV2?) {
    getGiftSynthesisV2.value = synthesisIndex
}
