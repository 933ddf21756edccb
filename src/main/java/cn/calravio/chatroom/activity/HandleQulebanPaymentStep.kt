/*
 * Wraps a payment chain as a string callback, forwarding each step name to that chain's step
 * method.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.game.QulebanPaymentChain

/**
 * [GameRoomActivity.handleQulebanPayment] 中对 [QulebanPaymentChain.step] 的引用。
 *
 * @param receiver 接收步骤的支付链。
 */
class HandleQulebanPaymentStep(
    private val receiver: QulebanPaymentChain,
) : (String) -> Unit {
    override fun invoke(step: String) {
        // The step name is passed on unchanged; the wrapper adds no checks or state of its own.
        receiver.step(step)
    }
}
