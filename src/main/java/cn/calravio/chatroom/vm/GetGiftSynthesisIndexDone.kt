/*
 * Does nothing when invoked; it takes no input and holds no state.
 */
package cn.calravio.chatroom.vm

internal class GetGiftSynthesisIndexDone() {
    suspend operator fun invoke() {}
}
