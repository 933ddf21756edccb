/*
 * Suspend action that does nothing and returns Unit.
 */
package cn.calravio.chatroom.vm

class GiftSynthesisV2NoopAction {
    suspend operator fun invoke() = Unit
}
