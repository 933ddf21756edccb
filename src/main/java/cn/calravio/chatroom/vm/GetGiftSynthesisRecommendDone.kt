/*
 * Does nothing when invoked; it has no constructor arguments and no state.
 */
package cn.calravio.chatroom.vm

internal class GetGiftSynthesisRecommendDone() {
    suspend operator fun invoke() {}
}
