/*
 * Invoking this suspend step does no work and returns at once.
 */
package cn.calravio.chatroom.vm

internal class SynthesisV2SwitchDone {
    suspend operator fun invoke() {
    }
}
