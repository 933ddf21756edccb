/*
 * Parameterless suspend callback that returns Unit immediately and changes no state.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisRecommendNoOp : suspend () -> Unit {
    override suspend fun invoke() = Unit
}
