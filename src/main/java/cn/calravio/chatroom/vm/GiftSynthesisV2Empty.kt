/*
 * Invoking it does nothing: it holds no model and changes no state.
 */
package cn.calravio.chatroom.vm

internal class GiftSynthesisV2Empty() {
    suspend operator fun invoke() {

    }

}
