/*
 * Publishes a gift synthesis index, which may be null, by assigning it to the model's
 * getGiftSynthesisV2 value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisIndexV2

internal class GiftSynthesisV2Success(private val model: ChatViewModel2) {
    suspend operator fun invoke(synthesisIndex: SynthesisIndexV2?) {
        model.getGiftSynthesisV2.value = synthesisIndex
    }

}
