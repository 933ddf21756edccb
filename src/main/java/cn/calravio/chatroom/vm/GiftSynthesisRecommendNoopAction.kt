/*
 * Suspend action that does nothing when invoked and returns Unit.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisRecommendNoopAction {
    suspend operator fun invoke() = Unit
}
