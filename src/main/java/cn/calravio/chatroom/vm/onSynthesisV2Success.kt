/*
 * Stores the SynthesisV2 result in synthesisV2 as given, including null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.SynthesisV2

fun ChatViewModel.onSynthesisV2Success(success: SynthesisV2?) {
    synthesisV2.value = success
}
